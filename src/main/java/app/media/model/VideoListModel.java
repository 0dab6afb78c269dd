/*
 * Lists video files for observers and reloads them when a message with what 1 reaches the static
 * handler; what 2 is consumed with no action and other values return false. It uses
 * VideoFileLoader, whose constructor builds a player even though this model only reads the list,
 * so onCleared releases that player.
 */
package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.media.data.VideoFileLoader;

public class VideoListModel extends AndroidViewModel implements Handler.Callback {

  public static Handler handler;
  public final VideoFileLoader fileLoader;
  public final MutableLiveData<List<Uri>> videos;

  public VideoListModel(Application application) {
    super(application);

    handler = new Handler(this);

    fileLoader = new VideoFileLoader(application);

    videos = new MutableLiveData<>();
    videos.setValue(fileLoader.loadVideos());
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 1:
        Log.e("VideoListModel ", "case 1");
        videos.setValue(fileLoader.loadVideos());
        handled = true;
        break;
      case 2:
        handled = true;
        break;
      default:
    }

    return handled;
  }

  @Override protected void onCleared() {
    // Without this call, the player built in the loader's constructor would keep its resources
    // after the model is gone.
    fileLoader.releasePlayer();
    super.onCleared();
  }
}
