package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.r.u;

import app.media.repository.MediaFileRepository;

import java.util.List;

public class ImageListLoadingViewModel extends c.r.b_2 implements Handler.Callback {
    public final u<List<Uri>> images;
    public final u<Boolean> loading;
    public final MediaFileRepository repository;

    /**
     * Each constructor replaces this static, so only the latest instance handles messages.
     */
    public static Handler uiHandler;

    public ImageListLoadingViewModel(Application application) {
        super(application);
        // Binds to the constructing thread's Looper; building this on a thread without one throws.
        uiHandler = new Handler(this);
        repository = new MediaFileRepository(application);
        images = new u<>();

        // LiveDatas
        loading = new u<>();

        loading.i(true);
        images.i(repository.getImages());
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Reload is code 0 here, while the other list view models reload on 1.
            case 0:
                images.i(repository.getImages());
                return true;

            case 1:
                return true;
        }

        return false;
    }
}
