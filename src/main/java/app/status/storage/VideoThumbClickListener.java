package app.status.storage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;


/*
  Listener for a click on the play button of a video grid item
 */
public final class VideoThumbClickListener implements View.OnClickListener {

    //access to adapter for extra URI
    public final VideoGridAdapter adapter;
    //position of clicked item
    public final int position;

    //store reference to adapter and position
    public VideoThumbClickListener(VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    //start video player activity
    @Override public final void onClick(View view) {
        // This builds the URL exactly as VideoClickListener does, so the thumbnail and the play
        // button open the same URL. Change the two together.
        String url = Uri.decode(adapter.uris.get(position).toString().substring(7));
        Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
        // This uses the same "video_url" key that PlayVideoActivity is started with elsewhere.
        intent.putExtra("video_url", url);
        adapter.context.startActivity(intent);
    }
}
