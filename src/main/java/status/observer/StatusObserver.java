package status.observer;

import android.os.FileObserver;
import android.util.Log;

import app.media.viewmodel.DocumentListViewModel;
import app.media.viewmodel.ImageListLoadingViewModel;
import app.media.viewmodel.ImageListViewModel;
import app.media.viewmodel.MediaOverviewViewModel;
import app.media.viewmodel.VideoListViewModel;
import app.media.viewmodel.VideoPlayerViewModel;

/**
 * Watches one folder and asks each open media screen to reload when a file in it is deleted or
 * modified.
 */
public class StatusObserver extends FileObserver {

    public StatusObserver(String s) {
        super(s, FileObserver.DELETE | FileObserver.MODIFY);
        // reports files that are deleted or modified in the watched folder
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("WhatsAppStatusObserver ","finalize");
    }

    @Override
    public void onEvent(int event, final String filePath) {
        // The event is compared with ==, so only a bare DELETE or MODIFY reloads; an event
        // carrying any extra flag bits goes to the else branch.
        if(event == DELETE || event == MODIFY) { // a file changed, let the screens reload their data
            Log.e("WhatsAppStatusObserver ","onEvent if");
            // MediaOverviewViewModel starts this observer, so its handler is set. The list view
            // models exist only once their screen has been built, so they are skipped while null.
            MediaOverviewViewModel.uiHandler.sendMessage(MediaOverviewViewModel.uiHandler.obtainMessage(4));
            if(ImageListViewModel.uiHandler != null)
                ImageListViewModel.uiHandler.sendMessage(ImageListViewModel.uiHandler.obtainMessage(1));
            if(VideoListViewModel.uiHandler != null)
                VideoListViewModel.uiHandler.sendMessage(VideoListViewModel.uiHandler.obtainMessage(1));
            if(DocumentListViewModel.uiHandler != null)
                DocumentListViewModel.uiHandler.sendMessage(DocumentListViewModel.uiHandler.obtainMessage(1));

            // The player and loading screens may not exist yet, so their handlers are only
            // messaged once set.
            if(VideoPlayerViewModel.uiHandler != null) {
                VideoPlayerViewModel.uiHandler.sendMessage(VideoPlayerViewModel.uiHandler.obtainMessage(0));
            }

            if(ImageListLoadingViewModel.uiHandler != null) {
               ImageListLoadingViewModel.uiHandler.sendMessage(ImageListLoadingViewModel.uiHandler.obtainMessage(0));
            }

        }else{
            Log.e("WhatsAppStatusObserver ","onEvent else");
        }
    }

}
