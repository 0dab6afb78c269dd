package app.files.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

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
        // The position comes from bind time, so it must still be a valid index into items. Every
        // escape is decoded after the "file://" prefix is cut off.
        String videoUrl = Uri.decode(adapter.items.get(position).toString().substring(7));
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        intent.putExtra("video_url", videoUrl);
        adapter.context.startActivity(intent);
    }

    public PlayVideoClickListener(VideoGridAdapter adapter, int position) {

          this.adapter = adapter;
       this.position = position;
    }
}
