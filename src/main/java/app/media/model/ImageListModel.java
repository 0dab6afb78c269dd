/*
 * Exposes the list of image URIs as LiveData and reloads it when a message with what 1 reaches the
 * static handler; what 2 is consumed with no action and other values return false. The list comes
 * from MediaFileLoader.loadImages, so it is null for a missing or empty folder and otherwise
 * ordered newest first.
 */
package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.media.data.MediaFileLoader;

public class ImageListModel extends AndroidViewModel implements Handler.Callback {

  public static Handler handler;
  public final MediaFileLoader fileLoader;
  public final MutableLiveData<List<Uri>> images;

  public ImageListModel(Application application) {
    super(application);

    // Each new instance replaces the static handler, so messages reach the latest model, on the
    // looper of the thread that built it.
    handler = new Handler(this);

    fileLoader = new MediaFileLoader(application);

    images = new MutableLiveData<>();
    images.setValue(null);
    images.setValue(fileLoader.loadImages());
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 1:
        images.setValue(fileLoader.loadImages());
        handled = true;
        break;
      case 2:
        handled = true;
        break;
      default:
    }

    return handled;
  }
}
