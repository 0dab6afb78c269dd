/*
 * Holds the list of document URIs for observers and reloads it from disk when a Handler message
 * asks. The list comes from MediaFileLoader.loadDocuments, so it is null when the folder is
 * missing or empty. A message with what 1 reloads, 2 is accepted with no action, and any other
 * value returns false.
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

public class DocumentListModel extends AndroidViewModel implements Handler.Callback {

  public final MediaFileLoader fileLoader;
  public final MutableLiveData<List<Uri>> documents;

  public DocumentListModel(Application application) {
    super(application);

    new Handler(this);

    fileLoader = new MediaFileLoader(application);

    documents = new MutableLiveData<>();
    documents.setValue(null);
    documents.setValue(fileLoader.loadDocuments());
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 1:
        documents.setValue(fileLoader.loadDocuments());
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
