/*
 * Exposes the docx file URIs from DocumentFinder.findDocxFiles as LiveData, filled once at
 * construction and rescanned when handleMessage receives what 1.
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

public class DocxViewModel extends AndroidViewModel implements Handler.Callback {
    public final DocumentFinder repository;
    public final MutableLiveData<List<Uri>> documents;

    /**
     * Must run on a thread with a Looper, in practice the main thread, because the Handler
     * constructor needs a Looper and LiveData.setValue accepts only main-thread calls. The folder
     * scan runs synchronously here.
     */
    public DocxViewModel(Application application) {
        super(application);
        new Handler(this);
        this.repository = new DocumentFinder(application);

        documents = new MutableLiveData<>();
        documents.setValue(null);
        documents.setValue(repository.findDocxFiles());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                documents.setValue(repository.findDocxFiles());
                return true;
            case 2:
                // handled, nothing to refresh
                return true;
            default:
                return false;
        }
    }
}
