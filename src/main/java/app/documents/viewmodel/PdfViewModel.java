/*
 * Exposes the pdf and PDF file URIs from DocumentFinder.findPdfFiles as LiveData, scanned at
 * construction and again whenever handleMessage receives what 1.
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

public class PdfViewModel extends AndroidViewModel implements Handler.Callback {
    public final DocumentFinder repository;
    public final MutableLiveData<List<Uri>> documents;

    /**
     * Needs a thread with a Looper, because the Handler constructor requires one and
     * LiveData.setValue must be called on the main thread. The scan blocks until all four folders
     * have been listed.
     */
    public PdfViewModel(Application application) {
        super(application);
        new Handler(this);
        this.repository = new DocumentFinder(application);

        documents = new MutableLiveData<>();
        documents.setValue(null);
        documents.setValue(repository.findPdfFiles());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                documents.setValue(repository.findPdfFiles());
                return true;
            case 2:
                // handled, nothing to refresh
                return true;
            default:
                return false;
        }
    }
}
