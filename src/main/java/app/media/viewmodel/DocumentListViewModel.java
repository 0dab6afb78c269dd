package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.r.u;

import app.media.repository.MediaFileRepository;

import java.util.List;

public class DocumentListViewModel extends c.r.b_2 implements Handler.Callback {

    public final u<List<Uri>> documents;
    public final MediaFileRepository repository;

    /**
     * Static and replaced by each constructor; only the latest instance receives messages.
     */
    public static Handler uiHandler;

    public DocumentListViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        repository = new MediaFileRepository(application);
        documents = new u<>();

        documents.i(null);
        documents.i(repository.getDocuments());
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Null when both document folders are missing or empty, and an empty list when
                // files exist but none match.
                documents.i(repository.getDocuments());
                return true;
            case 2:
                return true;
        }
        // Returning false lets the Handler fall back to its own handleMessage.
        return false;
    }

}
