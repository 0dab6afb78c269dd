/*
 * Holds the current document URI list in LiveData, filled in the constructor and reloaded when
 * message 1 reaches its handler. The static handler is replaced by every new instance, so
 * StatusObserver reaches the most recently built one.
 */
package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DocumentModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final MutableLiveData<List<Uri>> documents;

    public DocumentModel(Application application) {
        super(application);
        handler = new Handler(this);
        fileLister = new FileLister(application);
        this.documents = new MutableLiveData<>();
        documents.setValue(null);
        documents.setValue(fileLister.listDocuments());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 2 is consumed without action. Any other code returns false, which lets the
        // Handler run its own handleMessage.
        switch (msg.what) {
            case 1:
                // The download folder changed: reload the document list
                documents.setValue(fileLister.listDocuments());
                return true;
            case 2:
                return true;
        }
        return false;
    }
}
