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
        // Only DELETE and MODIFY events are requested.
        super(path, DELETE | MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("WhatsAppStatusObserver ", "finalize");
    }

    @Override
    public void onEvent(int event, String file) {
        // Exact equality: an event value carrying any extra bits goes to the else branch.
        if (event == DELETE || event == MODIFY) {
            Log.e("WhatsAppStatusObserver ", "onEvent if");
            // These four handlers are used without null checks, so each model must exist before
            // the first event. onEvent runs off the main thread, and sendMessage hands the reload
            // to each handler's thread.
            MainModel.handler.sendMessage(MainModel.handler.obtainMessage(4));
            ImageModel.handler.sendMessage(ImageModel.handler.obtainMessage(1));
            VideoModel.handler.sendMessage(VideoModel.handler.obtainMessage(1));
            DocumentModel.handler.sendMessage(DocumentModel.handler.obtainMessage(1));

            // PlayerModel and ImageStatusModel may be absent, and both expect code 0, not 1.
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
