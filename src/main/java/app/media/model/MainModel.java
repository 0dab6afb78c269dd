/*
 * Main-screen model that loads the image, video and document lists once, watches their three
 * source folders, and applies page, selection and reload messages to its LiveData. Messages 1 and
 * 2 both set pageIndex from msg.obj, 3 sets selection, and 4 reloads all three lists from disk.
 * Any other value returns false. The static handler points at the newest instance.
 */
package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

import app.fileobserver.MediaFileObserver;
import app.util.AppUtils;
import app.media.data.MediaFileLoader;

public class MainModel extends AndroidViewModel
    implements Handler.Callback {

  public static Handler handler;
  public final MediaFileLoader fileLoader;
  public final MutableLiveData<Integer> pageIndex;
  public final MutableLiveData<List<Uri>> images, videos, documents;
  public final MutableLiveData<Integer> selection;
  /**
   * Kept as fields because a FileObserver stops delivering events once it is garbage collected.
   */
  private final FileObserver fo1, fo2, fo3;

  public MainModel(Application application) {
    super(application);
    handler = new Handler(this);
    fileLoader = new MediaFileLoader(application);
    pageIndex = new MutableLiveData<>();
    images = new MutableLiveData<>();
    images.setValue(fileLoader.loadImages());

    videos = new MutableLiveData<>();
    videos.setValue(fileLoader.loadVideos());

    documents = new MutableLiveData<>();
    documents.setValue(fileLoader.loadDocuments());

    selection = new MutableLiveData<>();
    selection.setValue(0);

    // Uses the same folder suffixes as MediaFileLoader, turned into absolute paths, so the watched
    // folders and the loaded folders are the same.
    String path1 = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Images")).getAbsolutePath();
    String path2 = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Video")).getAbsolutePath();
    String path3 = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Documents")).getAbsolutePath();

    fo1 = new MediaFileObserver(path1);
    fo2 = new MediaFileObserver(path2);
    fo3 = new MediaFileObserver(path3);

    // Now track changes in these directories
    fo1.startWatching();  //START OBSERVING
    fo2.startWatching();  //START OBSERVING
    fo3.startWatching();  //START OBSERVING
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 1:
      case 2:
        // msg.obj must be an Integer or null; any other type throws ClassCastException at this
        // cast.
        pageIndex.setValue((Integer) msg.obj);
        handled = true;
        break;
      case 3:
        selection.setValue((Integer) msg.obj);
        handled = true;
        break;
      case 4:
        Log.e("MainModel ", "handleMessage case 4");
        // Each reload reads its folder again and replaces the list; a missing or empty folder sets
        // the value to null.
        images.setValue(fileLoader.loadImages());
        videos.setValue(fileLoader.loadVideos());
        documents.setValue(fileLoader.loadDocuments());
        handled = true;
        break;
      default:
    }

    return handled;
  }
}
