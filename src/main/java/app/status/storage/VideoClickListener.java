package app.status.storage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;


/**
 * Listener for a click on the thumbnail of a video grid item
 */
public final class VideoClickListener implements View.OnClickListener {

    //access to the adapter
    public final VideoGridAdapter adapter;
    //position of current item
    public final int position;

    //store reference to adapter and current position
    public VideoClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    //start the video playing activity, using clicked video URI extra
    @Override public final void onClick(View view) {
        // The position is fixed when the row is bound, but adapter.uris is read at click time.
        // Every escape is then decoded, so "a%26b" becomes "a&b".
        String url = Uri.decode(adapter.uris.get(position).toString().substring(7));
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        // The "video_url" key ties this extra to PlayVideoActivity.
        intent.putExtra("video_url", url);
        adapter.context.startActivity(intent);
    }
}
