/*
 * Watches one path for deletions and modifications and posts the same refresh messages as
 * WhatsAppBusinessObserver: what 4 to StatusMediaViewModel, what 1 to StatusImagesViewModel and
 * StatusVideosViewModel, and what 0 to VideoPlayerViewModel and StatusImagesLoadingViewModel when
 * those are non-null. The first three handlers have no null check and must be set before events
 * start. The finalize override only logs, marking when an unreferenced observer is collected. A
 * FileObserver stops delivering events once it is garbage collected, so a caller must keep a
 * reference to it.
 */
package app.observer3;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

import app.status.viewmodel.StatusImagesLoadingViewModel;
import app.status.viewmodel.StatusImagesViewModel;
import app.status.viewmodel.StatusMediaViewModel;
import app.status.viewmodel.StatusVideosViewModel;
import app.status.viewmodel.VideoPlayerViewModel;

public class WhatsAppStatusObserver extends FileObserver {

    public WhatsAppStatusObserver(String path) {
        super(path, FileObserver.DELETE|FileObserver.MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("WhatsAppStatusObserver ", "finalize");
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        switch (event){
            case FileObserver.DELETE:
            case FileObserver.MODIFY:
                Log.e("WhatsAppStatusObserver ", "onEvent if");
                StatusMediaViewModel.handler.sendMessage(StatusMediaViewModel.handler.obtainMessage(4));
                // for Images
                StatusImagesViewModel.handler.sendMessage(StatusImagesViewModel.handler.obtainMessage(1));
                // for video
                StatusVideosViewModel.handler.sendMessage(StatusVideosViewModel.handler.obtainMessage(1));
                if(VideoPlayerViewModel.handler!=null)
                    VideoPlayerViewModel.handler.sendMessage(VideoPlayerViewModel.handler.obtainMessage(0));
                if(StatusImagesLoadingViewModel.handler!=null)
                    StatusImagesLoadingViewModel.handler.sendMessage(StatusImagesLoadingViewModel.handler.obtainMessage(0));
                break;
            default:
                Log.e("WhatsAppStatusObserver ", "onEvent else");
        }
    }
}
