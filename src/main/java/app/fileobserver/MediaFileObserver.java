package app.fileobserver;

import android.os.FileObserver;
import android.util.Log;

import app.media.model.ExoPlayerModel;
import app.media.model.ImageListModel;
import app.media.model.MainModel;
import app.media.model.PhotoFlagModel;
import app.media.model.VideoListModel;

/**
 * Watches one Telegram folder and asks the Telegram screen's models to reload their lists.
 */
public class MediaFileObserver extends FileObserver {

    public MediaFileObserver(String path) {
        // Only DELETE and MODIFY events are requested.
        super(path, DELETE | MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("TelegramObserver ", "finalize");
    }

    @Override
    public void onEvent(int event, String file) {
        // Exact equality: an event value carrying any extra bits goes to the else branch.
        if (event == DELETE || event == MODIFY) {
            Log.e("TelegramObserver ", "onEvent if");
            // These three handlers are used without null checks, so each model must exist before
            // the first event. onEvent runs off the main thread, and sendMessage hands the reload
            // to each handler's thread. DocumentListModel keeps no handler, so the documents tab
            // is reloaded only through MainModel.
            MainModel.handler.sendMessage(MainModel.handler.obtainMessage(4));
            ImageListModel.handler.sendMessage(ImageListModel.handler.obtainMessage(1));
            VideoListModel.handler.sendMessage(VideoListModel.handler.obtainMessage(1));

            // The player and pager models exist only while their screens are open, and both
            // expect code 0, not 1.
            if (ExoPlayerModel.handler != null)
                ExoPlayerModel.handler.sendMessage(ExoPlayerModel.handler.obtainMessage(0));

            if (PhotoFlagModel.handler != null)
                PhotoFlagModel.handler.sendMessage(PhotoFlagModel.handler.obtainMessage(0));
        }
        else
        {
            Log.e("TelegramObserver ", "onEvent else");
        }
    }
}
