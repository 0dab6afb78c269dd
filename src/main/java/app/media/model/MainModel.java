package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import c.r.b_2;
import c.r.u;

import java.io.File;
import java.util.List;

import app.fileobserver.MediaFileObserver;
import app.media.data.MediaFileLoader;

/**
 * Holds the image, video and document lists plus a page index and a selection, and starts watching
 * three Telegram folders.
 */
public class MainModel extends b_2
    implements Handler.Callback {

  public static Handler handler;
  public final MediaFileLoader fileLoader;
  public final u<Integer> pageIndex;
  public final u<List<Uri>> images, videos, documents;
  public final u<Integer> selection;

  public MainModel(Application application) {
    super(application);
    handler = new Handler(this);
    fileLoader = new MediaFileLoader(application);
    pageIndex = new u<>();
    images = new u<>();
    images.i(fileLoader.loadImages());

    videos = new u<>();
    videos.i(fileLoader.loadVideos());

    documents = new u<>();
    documents.i(fileLoader.loadDocuments());

    selection = new u<>();
    selection.i(0);

    // These folder names must match the ones MediaFileLoader lists for the watched changes to line
    // up with the loaded lists.
    String path1 = new File(e.a.a.a.a.q(new StringBuilder(), "/Telegram/Telegram Images")).getAbsolutePath();
    String path2 = new File(e.a.a.a.a.q(new StringBuilder(), "/Telegram/Telegram Videos")).getAbsolutePath();
    String path3 = new File(e.a.a.a.a.q(new StringBuilder(), "/Telegram/Telegram Documents")).getAbsolutePath();

    FileObserver fo1 = new MediaFileObserver(path1);
    FileObserver fo2 = new MediaFileObserver(path2);
    FileObserver fo3 = new MediaFileObserver(path3);

    // Now track changes in these directories
    fo1.startWatching();  //START OBSERVING
    fo2.startWatching();  //START OBSERVING
    fo3.startWatching();  //START OBSERVING
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      // Codes 1 and 2 both set the page index; msg.obj must be an Integer or null, otherwise the
      // cast throws ClassCastException.
      case 1:
      case 2:
        pageIndex.i((Integer) msg.obj);
        handled = true;
        break;
      // Same cast rule as above, applied to the selection.
      case 3:
        selection.i((Integer) msg.obj);
        handled = true;
        break;
      // Reloads all three lists, in the same order the constructor loads them.
      case 4:
        Log.e("MainModel ", "handleMessage case 4");
        images.i(fileLoader.loadImages());
        videos.i(fileLoader.loadVideos());
        documents.i(fileLoader.loadDocuments());
        handled = true;
        break;
      default:
    }

    return handled;
  }
}
