package app.browser.connection;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Forwards the Custom Tabs service connection events to a callback held weakly, so the
 * connection does not keep the activity alive.
 */
public class TabsServiceConnection extends CustomTabsServiceConnection {

    public final WeakReference<ServiceConnectionCallback> callbackRef;

    public TabsServiceConnection(ServiceConnectionCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        ServiceConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceDisconnected();
        }
    }
}
