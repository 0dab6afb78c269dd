package audio.list.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.r.u;

import java.util.List;

import audio.list.data.AudioFileRepository;

public class CallRecordingViewModel extends c.r.b_2 implements Handler.Callback {
    public final AudioFileRepository repository;

    public final u<List<Uri>> recordings;


    public CallRecordingViewModel(Application application) {
        super(application);
        new Handler(this);

        // The folders are scanned synchronously in the constructor, so construction waits on disk
        // I/O. loadCallRecordings never returns null.
        this.repository = new AudioFileRepository(application);
        this.recordings = new u<>();
        this.recordings.i(null);

        List<Uri> list = this.repository.loadCallRecordings();
        this.recordings.i(list);
    }



    @Override
    public boolean handleMessage(Message msg) {

        boolean handled;
        switch (msg.what) {

            case 1:
                List<Uri> list = this.repository.loadCallRecordings();
                this.recordings.i(list);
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
