package app.files.album.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import c.r.b_2;
import c.r.u;

import app.media.repo.MediaRepository;

import java.util.List;

public class VideoListViewModel extends b_2 implements Handler.Callback {
    /**
     * Each new instance overwrites this static, so only the latest view model receives messages.
     */
    public static Handler handler; // used to communicate from background thread to viewModel

    public final MediaRepository repository;
    public final u<List<Uri>> videoUris;

    public VideoListViewModel(Application application) {
        super(application);

        handler = new Handler(this);

        repository = new MediaRepository(application);

        videoUris = new u<>();
        videoUris.i(repository.listVideos());

    }

    @Override
    public boolean handleMessage(Message msg) {

        // 1 rescans videos and 2 is consumed with no action; any other value returns false.
        switch (msg.what)
        {
            case 1: Log.e("VideoListModel ","case 1");
                videoUris.i(repository.listVideos());
                return true;

            case 2:
                return true;

        }
        return false;
    }
}
