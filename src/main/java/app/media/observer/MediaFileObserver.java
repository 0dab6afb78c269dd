/*
 * Watches one directory and, on an exact delete or modify event, tells the three video view models
 * to reload their lists by posting to their static handlers. The messages move the reload off
 * FileObserver's event thread onto each handler's looper.
 */
package app.media.observer;

import android.os.FileObserver;
import android.util.Log;

import app.files.album.viewmodel.MediaCountViewModel;
import app.files.album.viewmodel.VideoListViewModel;
import app.files.album.viewmodel.VideoPlayerViewModel;

public class MediaFileObserver extends FileObserver {


    public MediaFileObserver(String path) {
        super(path,DELETE | MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("TelegramObserver ","finalize");
    }

    /**
     * XOR with a mask is zero only when event equals it exactly, so a bare MODIFY passes, but an
     * event with any extra bit set goes to the else branch.
     */
    @Override
    public void onEvent(int event, String path) {
        //DELETE | MODIFY
        if((event ^ DELETE)==0||(event ^ MODIFY)==0) {
            Log.e("TelegramObserver ","onEvent if");

            MediaCountViewModel.handler.sendMessage(MediaCountViewModel.handler.obtainMessage(4));

            VideoListViewModel.handler.sendMessage(VideoListViewModel.handler.obtainMessage(1));

            // Only this handler is null-checked; the other two must already be assigned before an
            // event arrives.
            if(VideoPlayerViewModel.handler!=null)
                VideoPlayerViewModel.handler.sendMessage(VideoPlayerViewModel.handler.obtainMessage(0));

        }
        else Log.e("TelegramObserver ","onEvent else");
    }

}
