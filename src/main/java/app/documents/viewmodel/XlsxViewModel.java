package app.documents.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.documents.data.DocumentFinder;
import c.r.b_2;
import c.r.u;

import java.util.List;

public class XlsxViewModel extends b_2 implements Handler.Callback {
    public final DocumentFinder repository;
    public final u<List<Uri>> documents;

    public XlsxViewModel(Application application) {
        super(application);
        // Binds to the constructing thread's Looper, so building this on a thread without one
        // throws.
        new Handler(this);
        this.repository = new DocumentFinder(application);

        documents = new u<>();
        documents.i(null);
        // Scans synchronously. The result is null when none of the four folders yields any
        // entries.
        documents.i(repository.findXlsxFiles());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                documents.i(repository.findXlsxFiles());
                return true;
            case 2:
                // handled, nothing to refresh
                return true;
            default:
                return false;
        }
    }
}
