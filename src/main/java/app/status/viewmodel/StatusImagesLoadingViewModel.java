package app.status.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.media.StatusFileHelper;

import c.r.b_2;
import c.r.u;

import java.util.List;

public class StatusImagesLoadingViewModel extends b_2 implements Handler.Callback{

    public final u<List<Uri>> imageList;
    public final u<Boolean> loaded;
    public final StatusFileHelper fileHelper;
    public static Handler handler;

    public StatusImagesLoadingViewModel(Application application) {
        super(application);

        // Each new instance takes over the shared static handler from any earlier one.
        handler = new Handler(this);
        fileHelper = new StatusFileHelper();
        imageList = new u<>();
        loaded = new u<>();
        loaded.i(true);
        imageList.i(fileHelper.listImages());
    }



    @Override
    public boolean handleMessage(Message message) {
        // Here the re-list code is 0, not 1 as in StatusImagesViewModel. Code 1 is consumed with
        // no effect.
        switch (message.what){
            case 0:
                imageList.i(fileHelper.listImages());
                return true;
            case 1:
                return true;
                default:
                    return false;
        }
    }
}
