package audio.list.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import audio.list.data.AudioFileRepository;

public class MessengerAudioViewModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public final AudioFileRepository repository;

    public final MutableLiveData<List<Uri>> songs;


    public MessengerAudioViewModel(Application application) {
        super(application);
        new Handler(this);

        // The folders are scanned synchronously in the constructor, so construction waits on disk
        // I/O. The loaded list may be null.
        this.repository = new AudioFileRepository(application);
        this.songs = new MutableLiveData<>();
        this.songs.setValue(null);

        List<Uri> list = this.repository.loadMessengerAudio();
        this.songs.setValue(list);
    }


    @Override
    public boolean handleMessage(Message msg) {
        boolean handled;
        switch (msg.what) {

            case 1:
                List<Uri> list = this.repository.loadMessengerAudio();
                this.songs.setValue(list);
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
