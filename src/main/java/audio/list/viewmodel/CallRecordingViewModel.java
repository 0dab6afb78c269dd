package audio.list.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import audio.list.data.AudioFileRepository;

public class CallRecordingViewModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public final AudioFileRepository repository;

    public final MutableLiveData<List<Uri>> recordings;


    public CallRecordingViewModel(Application application) {
        super(application);
        new Handler(this);

        // The folders are scanned synchronously in the constructor, so construction waits on disk
        // I/O. loadCallRecordings never returns null.
        this.repository = new AudioFileRepository(application);
        this.recordings = new MutableLiveData<>();
        this.recordings.setValue(null);

        List<Uri> list = this.repository.loadCallRecordings();
        this.recordings.setValue(list);
    }



    @Override
    public boolean handleMessage(Message msg) {

        boolean handled;
        switch (msg.what) {

            case 1:
                List<Uri> list = this.repository.loadCallRecordings();
                this.recordings.setValue(list);
                handled = true;
                break;
            case 2:
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }
}
