package app.files.ui;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;
import app.util.AppUtils;

/**
 * Opens the player for the tapped video thumbnail.
 */
public final class PlayVideoClickListener implements View.OnClickListener {
    public final VideoGridAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        VideoGridAdapter adapter = this.adapter;
        int position = this.position;
        // The position comes from bind time, so it must still be a valid index into items. "%26"
        // is turned back into "&" after AppUtils.substringReplace.
        String videoUrl = AppUtils.substringReplace(adapter.items.get(position).toString(), 7, "%20", " ").replace("%26", "&");
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        intent.putExtra("video_url", videoUrl);
        adapter.context.startActivity(intent);
    }

    public PlayVideoClickListener(VideoGridAdapter adapter, int position) {

          this.adapter = adapter;
       this.position = position;
    }
}
