package app.gallery.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.images.activity.AlbumPhotosActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import app.gallery.fragment.AlbumsFragment;

/**
 * Opens a tapped album image in ImageViewActivity. The file path comes from the static
 * AlbumsFragment.albums list, with the activity's position field as the album index and the tapped
 * row as the index into that album's paths. The path and the row are passed as extras, and the new
 * screen then slides in from the right.
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final AlbumPhotosActivity activity;

    public AlbumItemClickListener(AlbumPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlbumPhotosActivity activity = this.activity;
        Intent intent = new Intent(activity.getApplicationContext(), ImageViewActivity.class);
        // Album index 2 and tapped row 5 give albums.get(2).paths.get(5); this holds only while
        // the list has not been rebuilt since the album opened.
        intent.putExtra("file_path",
                AlbumsFragment.albums.get(activity.position).paths.get(position)
        );
        intent.putExtra("image_position",
                position
        );
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
