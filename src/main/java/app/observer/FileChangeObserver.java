/*
 * Watches a path for deletions and modifications and, on either, posts messages to the static
 * handlers of MainViewModel (what 4) and AllDocumentsViewModel (what 1). FileObserver calls
 * onEvent on its own background thread, so these handlers move the work to wherever they run. Both
 * handler fields must be set before watching starts, since they are dereferenced without a null
 * check.
 */
package app.observer;

import android.os.FileObserver;
import android.os.Handler;
import android.util.Log;

import app.documents.viewmodel.AllDocumentsViewModel;
import app.documents.viewmodel.MainViewModel;

public class FileChangeObserver extends FileObserver {
    public FileChangeObserver(String path) {
        // Only DELETE and MODIFY are requested in the event mask.
        super(path, FileObserver.DELETE | FileObserver.MODIFY);
    }


    @Override
    public void onEvent(int event, String file) {
        // Matches the event value exactly; a value with any other bit set falls to default.
        switch (event) {
            case FileObserver.DELETE: {
                Log.e("WhatsAppBusineObserver ","onEvent if");
                Handler mainHandler = MainViewModel.handler;
                // What codes 4 and 1 trigger is decided by the receiving handlers.
                mainHandler.sendMessage(mainHandler.obtainMessage(4));
                Handler documentsHandler = AllDocumentsViewModel.handler;
                documentsHandler.sendMessage(documentsHandler.obtainMessage(1));


            }
            break;
            // Handled exactly like a deletion, so both view models are notified either way.
            case FileObserver.MODIFY: {

                Log.e("WhatsAppBusineObserver ", "onEvent if");
                Handler mainHandler = MainViewModel.handler;
                mainHandler.sendMessage(mainHandler.obtainMessage(4));
                Handler documentsHandler = AllDocumentsViewModel.handler;
                documentsHandler.sendMessage(documentsHandler.obtainMessage(1));

            }
            break;
            default:{
                // Other event values are only logged.
                Log.e("WhatsAppBusineObserver ", "onEvent else");
            }

        }
    }


}
