package app.documents.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.documents.data.DocumentFinder;
import c.r.b_2;
import c.r.u;

import java.util.List;

public class PdfViewModel extends b_2 implements Handler.Callback {
    public final DocumentFinder repository;
    public final u<List<Uri>> documents;

    public PdfViewModel(Application application) {
        super(application);
        // Binds to the constructing thread's Looper, so building this on a thread without one
        // throws.
        new Handler(this);
        this.repository = new DocumentFinder(application);

        documents = new u<>();
        documents.i(null);
        // Null when no folder lists anything, and an empty list when entries exist but none end in
        // pdf or PDF.
        documents.i(repository.findPdfFiles());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                documents.i(repository.findPdfFiles());
                return true;
            case 2:
                // handled, nothing to refresh
                return true;
            default:
                return false;
        }
    }
}
