/*
 * Starts PlayVideoActivity for one cell of a VideoGridAdapter when that cell's thumbnail is
 * tapped. It keeps the adapter and a position, reads the URI from the adapter's list at click time
 * and turns it into a path.
 */
package app.files.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;


public final class VideoPlayClickListener implements View.OnClickListener {

    public final VideoGridAdapter adapter;
    /**
     * An index into adapter.uris, which is read when clicked, not when the row was bound.
     */
    public final int position;

    public VideoPlayClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rebuilds a path from the URI string. Every escape is decoded, so "a%20%26%20b"
        // becomes "a & b".
        String path = Uri.decode(adapter.uris.get(position).toString().substring(7));
        // The player reads the path from the "video_url" extra.
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        intent.putExtra("video_url", path);
        adapter.context.startActivity(intent);
    }
}
