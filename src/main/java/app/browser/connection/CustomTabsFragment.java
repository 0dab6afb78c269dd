package app.browser.connection;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;

import app.observer.CustomTabsHelper;

/**
 * A fragment that opens links in Custom Tabs when a browser offers them: bindCustomTabs binds that
 * browser's service, which hands over its client while connected.
 */
public abstract class CustomTabsFragment extends Fragment implements ServiceConnectionCallback {

    public CustomTabsClient customTabsClient;
    public CustomTabsSession customTabsSession;

    private TabsServiceConnection tabsConnection;
    private Context tabsContext;

    /**
     * Binds the Custom Tabs service of the browser to use; false when there is none or it can't
     * be bound.
     */
    protected boolean bindCustomTabs(Context context) {
        unbindCustomTabs();
        String packageName = CustomTabsHelper.getPackageNameToUse(context);
        if (packageName == null) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        TabsServiceConnection connection = new TabsServiceConnection(this);
        if (!CustomTabsClient.bindCustomTabsService(appContext, packageName, connection)) {
            return false;
        }
        tabsConnection = connection;
        tabsContext = appContext;
        return true;
    }

    private void unbindCustomTabs() {
        if (tabsConnection != null) {
            tabsContext.unbindService(tabsConnection);
            tabsConnection = null;
            tabsContext = null;
            customTabsClient = null;
            customTabsSession = null;
        }
    }

    @Override
    public void onDestroy() {
        unbindCustomTabs();
        super.onDestroy();
    }

    /**
     * The connected client's session, made on first use (its navigation events are ignored); null
     * while no client is connected.
     */
    protected CustomTabsSession session() {
        if (customTabsClient == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient.newSession(new CustomTabsCallback());
        }
        return customTabsSession;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        customTabsClient = client;
    }

    @Override
    public void onServiceDisconnected() {
        customTabsClient = null;
    }
}
