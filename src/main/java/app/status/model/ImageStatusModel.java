package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;

import c.r.u;

import java.util.List;

/**
 * Image list plus a ready flag that is true from construction. Unlike the other models, code 0
 * reloads here and code 1 does nothing.
 */
public class ImageStatusModel extends c.r.b_2 implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final u<List<Uri>> images;
    public final u<Boolean> ready;

    public ImageStatusModel(Application application) {
        super(application);
        // Static, and StatusObserver skips it while null, so this model may be absent.
        handler = new Handler(this);
        fileLister = new FileLister(application);
        this.images = new u<>();
        this.ready = new u<>();
        ready.i(Boolean.TRUE);
        images.i(fileLister.listImages());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                images.i(fileLister.listImages());
                return true;
            case 1:
                return true;
        }
        return false;
    }
}
