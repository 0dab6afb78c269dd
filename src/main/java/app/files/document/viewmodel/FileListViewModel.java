/*
 * View model that exposes the scanner's document Uris as LiveData. It loads the list once at
 * construction and reloads it whenever handleMessage receives what == 1.
 */
package app.files.document.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.MutableLiveData;

import app.docs.scan.DocumentScanner;

import java.util.List;

public class FileListViewModel extends AndroidViewModel implements Handler.Callback {
    public final DocumentScanner repository;
    public final MutableLiveData<List<Uri>> files;

    public FileListViewModel(Application application) {
        super(application);
        new Handler(this);
        this.repository = new DocumentScanner(application);
        this.files = new MutableLiveData<>();
        this.files.setValue(null);
        this.files.setValue(this.repository.listDocuments());
    }

    // what == 1 reloads the list; what == 2 is consumed without action
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            // Any code other than 1 or 2 returns false, so the calling Handler falls through to
            // its own handleMessage.
            return i == 2;
        }
        // LiveData.setValue must run on the main thread, so these messages need a main-looper
        // Handler.
        this.files.setValue(this.repository.listDocuments());
        return true;
    }
}
