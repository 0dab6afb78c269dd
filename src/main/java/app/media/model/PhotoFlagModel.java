package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.r.b_2;
import c.r.u;

import java.util.List;

import app.media.data.MediaFileLoader;

/**
 * View model for the image list that also exposes a ready flag, which is set to true before the
 * first load.
 */
public class PhotoFlagModel extends b_2
    implements Handler.Callback {

  public static Handler handler;
  public final MediaFileLoader fileLoader;
  public final u<List<Uri>> images;
  public final u<Boolean> ready;

  public PhotoFlagModel(Application application) {
    super(application);

    // Static field: the most recently constructed instance replaces the handler that other code
    // reaches.
    handler = new Handler(this);

    fileLoader = new MediaFileLoader(application);

    images = new u<>();
    ready = new u<>();
    ready.i(true);
    images.i(fileLoader.loadImages());
  }

  /**
   * The codes differ from ImageListModel: here 0 re-reads images, 1 is consumed with no action,
   * and other codes return false.
   */
  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 0:
         images.i(fileLoader.loadImages());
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
