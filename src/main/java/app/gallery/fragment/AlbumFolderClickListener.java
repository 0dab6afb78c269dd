/*
 * Opens AlbumPhotosActivity when an album row is tapped and passes the row index in the "value"
 * extra. The rows come from the static AlbumsFragment.albums list, so the index refers to that
 * list as it stands when the tap happens.
 */
package app.gallery.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.files.images.activity.AlbumPhotosActivity;

public final class AlbumFolderClickListener implements AdapterView.OnItemClickListener {
    public final AlbumsFragment fragment;

    public AlbumFolderClickListener(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlbumsFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireContext(), AlbumPhotosActivity.class);
        intent.putExtra("value", position);
        fragment.startActivity(intent);
    }
}
