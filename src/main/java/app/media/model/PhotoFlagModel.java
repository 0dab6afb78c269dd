/*
 * Holds the list of image URIs and a ready flag that starts true and is not changed here. A
 * message with what 0 reloads the images from disk, 1 is consumed with no action, and other values
 * return false. The codes differ from ImageListModel, where 1 reloads.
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

public class PhotoFlagModel extends AndroidViewModel
    implements Handler.Callback {

  public static Handler handler;
  public final MediaFileLoader fileLoader;
  public final MutableLiveData<List<Uri>> images;
  public final MutableLiveData<Boolean> ready;

  public PhotoFlagModel(Application application) {
    super(application);

    // Each construction replaces the static handler, so posted messages reach only the newest
    // instance.
    handler = new Handler(this);

    fileLoader = new MediaFileLoader(application);

    images = new MutableLiveData<>();
    ready = new MutableLiveData<>();
    ready.setValue(true);
    images.setValue(fileLoader.loadImages());
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 0:
         images.setValue(fileLoader.loadImages());
        handled = true;
        break;
      case 1:
        handled = true;
        break;
      default:
    }

    return handled;
  }
}
