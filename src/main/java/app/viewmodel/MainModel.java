/*
 * Keeps the main screen's image list, a position and a count as LiveData, all changed through the
 * static handler so that other threads reach them through messages. On creation it loads the
 * images and starts a CameraFolderObserver on DCIM/Camera, whose events come back as message 4 and
 * reload the list. Codes 1 and 2 both set position from the message object and code 3 sets count;
 * in each case the object must be an Integer or the cast throws.
 */
package app.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.media.MediaRepository;
import app.observer2.CameraFolderObserver;
import app.util.AppUtils;

import java.io.File;
import java.util.List;

public class MainModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback{

    public final MediaRepository repository;
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<Integer> position;
    public final MutableLiveData<Integer> count;

    /**
     * Reassigned by each new MainModel, so the observer posts to whichever instance was created
     * last.
     */
    public static Handler handler;

    /**
     * Keeping the observer in a field keeps it reachable, since a FileObserver that is garbage
     * collected stops delivering events.
     */
    private final CameraFolderObserver telegramFolderObserver;

    public MainModel(Application application) {
        super(application);
        // The handler must exist before the observer starts, because onEvent posts straight to it.
        handler = new Handler(this);
        repository = new MediaRepository(application);
        position = new MutableLiveData<>();
        images = new MutableLiveData<>();
        images.setValue(repository.loadMedia());

        count = new MutableLiveData<>();
        // position gets no starting value, while count starts at 0.
        count.setValue(0);


        String WATCH_PATH = new File( AppUtils.buildPath(new StringBuilder(), "/DCIM/Camera")) .getAbsolutePath();

        telegramFolderObserver = new CameraFolderObserver(WATCH_PATH);
        // Only this one folder is watched; changes in the other folders that loadMedia reads do
        // not trigger a reload.
        telegramFolderObserver.startWatching();

    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            position.setValue((Integer) message.obj);
            return true;
        } else if (what == 2) {
            position.setValue((Integer) message.obj);
            return true;
        } else if (what == 3) {
            count.setValue((Integer) message.obj);
            return true;
        }
        else if (what == 4){
            Log.e("MainModel ", "handleMessage case 4" );
            images.setValue(repository.loadMedia());
            return  true;
        }

        return false;
    }
}
