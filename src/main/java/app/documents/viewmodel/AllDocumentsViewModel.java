/*
 * Holds the combined document list from DocumentFinder.findAllDocumentFiles in LiveData, filled at
 * construction and rescanned when its static handler receives a message with what 1.
 */
package app.documents.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.documents.data.DocumentFinder;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class AllDocumentsViewModel extends AndroidViewModel implements Handler.Callback {
    /**
     * Static, so each new instance replaces it, and messages sent through it reach the most
     * recently created view model.
     */
    public static Handler handler;
    public final DocumentFinder repository;
    public final MutableLiveData<List<Uri>> documents;

    public AllDocumentsViewModel(Application application) {
        super(application);
        handler = new Handler(this);
        this.repository = new DocumentFinder(application);
        documents = new MutableLiveData<>();
        documents.setValue(null);
        documents.setValue(repository.findAllDocumentFiles());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A message with what 2 is consumed with no change. Any other code returns false, so
        // Handler falls back to its own handleMessage.
        switch (msg.what) {
            case 1:
                documents.setValue(repository.findAllDocumentFiles());
                return true;
            case 2:
                // handled, nothing to refresh
                return true;
            default:
                return false;
        }
    }
}
