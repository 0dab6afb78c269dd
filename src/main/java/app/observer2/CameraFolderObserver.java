/*
 * Turns file-system events into reload requests by posting message 4 to MainModel's handler,
 * message 1 to RecentImagesModel's handler, and message 0 to GalleryModel's handler when that
 * handler exists. Each of those codes makes its model call MediaRepository.loadMedia again.
 * onEvent runs on the FileObserver's own thread. The messages move the LiveData updates onto the
 * threads that own the handlers.
 */
package app.observer2;

import android.os.FileObserver;
import android.os.Handler;
import android.util.Log;

import app.viewmodel.GalleryModel;
import app.viewmodel.MainModel;
import app.viewmodel.RecentImagesModel;

// Tells the view models to reload their media when a watched file is modified or deleted
public class CameraFolderObserver extends FileObserver {

    public CameraFolderObserver(String path) {
        // Only deletes and modifications are requested, so creating a file or moving one into the
        // folder does not trigger a reload.
        super(path, FileObserver.DELETE|FileObserver.MODIFY);
    }

    @Override
    public void finalize() {
        super.finalize();
        Log.e("TelegramObserver ", "finalize");

    }

    @Override
    public void onEvent(int event, String path) {

        // Because this is an equality test, an event value that carries any other bit besides
        // DELETE or MODIFY goes to the else branch.
        if(event == FileObserver.DELETE || event == FileObserver.MODIFY) {

            Log.e("TelegramObserver ", "onEvent if");
            {
                MainModel.handler.sendMessage(MainModel.handler.obtainMessage(4));
                // RecentImagesModel.handler is used without a null check, so a RecentImagesModel
                // must exist before an event arrives.
                RecentImagesModel.handler.sendMessage(RecentImagesModel.handler.obtainMessage(1));
                if(GalleryModel.handler!=null){
                    GalleryModel.handler.sendMessage(GalleryModel.handler.obtainMessage(0));
                }

            }

        }
         else {
            Log.e("TelegramObserver ", "onEvent else");
        }


    }
}
