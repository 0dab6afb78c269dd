/*
 * Exposes status image Uris as LiveData, filled in the constructor and rescanned when message 1
 * arrives on the static handler.
 */
package app.status.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.media.StatusFileHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class StatusImagesViewModel extends AndroidViewModel implements Handler.Callback{

    public final MutableLiveData<List<Uri>> imageList;
    public final StatusFileHelper fileHelper;
    public static Handler handler;

    public StatusImagesViewModel(Application application) {
        super(application);

        handler = new Handler(this);
        fileHelper = new StatusFileHelper();
        imageList = new MutableLiveData<>();
        // The null is replaced at once by the scan result. setValue keeps only the latest value,
        // so observers attached later never see the null.
        imageList.setValue(null);
        imageList.setValue(fileHelper.listImages());
    }



    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 1:
                imageList.setValue(fileHelper.listImages());
                return true;
            // Message 2 is consumed without action, and other codes return false.
            case 2:
                return true;
                default:
                    return false;
        }
    }
}
