/*
 * Watches one path for deletions and modifications and, on either event, posts refresh messages to
 * the static handlers of five view models: what 4 to StatusMediaViewModel, what 1 to
 * StatusImagesViewModel and StatusVideosViewModel, and what 0 to VideoPlayerViewModel and
 * StatusImagesLoadingViewModel. The first three handlers have no null check, so they must exist
 * before any event arrives; the last two are skipped while null. FileObserver calls onEvent on its
 * own background thread, and the handlers carry the work to their own threads.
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

public class WhatsAppBusinessObserver extends FileObserver {

    public WhatsAppBusinessObserver(String path) {
        super(path, FileObserver.DELETE|FileObserver.MODIFY);
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        switch (event){
            case FileObserver.DELETE:
            case FileObserver.MODIFY:
                Log.e("WhatsAppBusineObserver ", "onEvent if");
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
            // Any other event value, including one with extra flag bits set, is only logged.
            default:
                Log.e("WhatsAppBusineObserver ", "onEvent else");
        }
    }
}
