/*
 * Watches one folder for DELETE and MODIFY events and forwards each one as a message to the static
 * handlers of the view models, which then reload their lists. The codes differ by model: 4 for
 * MainModel, 1 for ImageModel, VideoModel and DocumentModel, and 0 for PlayerModel and
 * ImageStatusModel. Nothing happens until startWatching is called, which MainModel does.
 */
package app.status.observer;

import android.os.FileObserver;
import android.os.Handler;
import android.util.Log;

import app.status.model.DocumentModel;
import app.status.model.ImageModel;
import app.status.model.ImageStatusModel;
import app.status.model.MainModel;
import app.status.model.PlayerModel;
import app.status.model.VideoModel;

public class StatusObserver extends FileObserver {

    public StatusObserver(String path) {
        // The mask limits delivery to these two event kinds.
        super(path, DELETE | MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("WhatsAppStatusObserver ", "finalize");
    }

    @Override
    public void onEvent(int event, String file) {
        // Exact equality, not a bit test, so an event value carrying extra flag bits goes to the
        // else branch. MODIFY can fire once per write, so copying one file may trigger several
        // reloads.
        if (event == DELETE || event == MODIFY) {
            Log.e("WhatsAppStatusObserver ", "onEvent if");
            // MainModel starts this observer, so its handler exists; the tab models' handlers are
            // skipped while null. onEvent runs off the main thread, and sendMessage hands the reload
            // to each handler's thread.
            MainModel.handler.sendMessage(MainModel.handler.obtainMessage(4));
            if (ImageModel.handler != null)
                ImageModel.handler.sendMessage(ImageModel.handler.obtainMessage(1));
            if (VideoModel.handler != null)
                VideoModel.handler.sendMessage(VideoModel.handler.obtainMessage(1));
            if (DocumentModel.handler != null)
                DocumentModel.handler.sendMessage(DocumentModel.handler.obtainMessage(1));

            if (PlayerModel.handler != null)
                PlayerModel.handler.sendMessage(PlayerModel.handler.obtainMessage(0));

            if (ImageStatusModel.handler != null)
                ImageStatusModel.handler.sendMessage(ImageStatusModel.handler.obtainMessage(0));
        }
        else
        {
            Log.e("WhatsAppStatusObserver ", "onEvent else");
        }
    }
}
