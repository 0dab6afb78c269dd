/*
 * Starts PlayVideoActivity for the video at a fixed position, reading the adapter's list only when
 * tapped.
 */
package app.files.browser.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;


public final class OpenVideoClickListener implements View.OnClickListener {
    public final VideoGridAdapter adapter;
    public final int position;

    public OpenVideoClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String videoUrl = Uri.decode(adapter.uris.get(position).toString().substring(7));
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        intent.putExtra("video_url", videoUrl);
        adapter.context.startActivity(intent);
    }
}
