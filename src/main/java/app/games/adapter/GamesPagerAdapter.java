/*
 * A ViewPager adapter that shows one image page per BannerItem, loads the image with Glide and
 * attaches a GameClickListener to it. It is also the callback for a Custom Tabs service
 * connection. While no client exists, page creation resolves a browser package and binds the
 * service, and onServiceConnected and onServiceDisconnected keep customTabsClient current. The
 * public customTabs fields are shared state that GameClickListener reads and fills, and
 * releaseCustomTabs undoes the bind.
 */
package app.games.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.viewpager.widget.PagerAdapter;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.game.activity.PlayGameActivity;

import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.games.model.BannerItem;
import app.observer.CustomTabsHelper;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class GamesPagerAdapter extends PagerAdapter implements ServiceConnectionCallback {
    /**
     * GameClickListener creates this lazily from customTabsClient and reuses it across clicks.
     */
    public CustomTabsSession customTabsSession;
    public CustomTabsClient customTabsClient;
    /**
     * This caches the result of getPackageNameToUse. It is resolved again only while empty or
     * null.
     */
    public String customTabsPackage;
    /**
     * This holds the result of the last bind attempt. GameClickListener uses Custom Tabs only when
     * it is true.
     */
    public boolean customTabsBound = false;
    public final List<BannerItem> games;
    public final Activity activity;
    /**
     * This is kept only after a successful bind, so releaseCustomTabs unbinds exactly what was
     * bound and at most once.
     */
    private TabsServiceConnection customTabsConnection;

    public GamesPagerAdapter(Activity activity, List<BannerItem> games) {
        this.games = games;
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected() {
        // Clearing the client makes GameClickListener drop its session and build a sessionless
        // intent. The connection stays held, so page creation does not bind again.
        customTabsClient = null;
    }

    /** Unbinds the Custom Tabs service bound in instantiateItem; the owning fragment calls it when its view goes. */
    public void releaseCustomTabs() {
        if (customTabsConnection != null) {
            activity.unbindService(customTabsConnection);
            customTabsConnection = null;
        }
        // The client is cleared even when no bind was ever held.
        customTabsClient = null;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        customTabsClient = client;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.top_games_list, collection, false);
        ImageView gameLogo = view.findViewById(R.id.topGamesImage);
        BannerItem game = games.get(position);
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The gallery placeholder shows until Glide finishes loading the banner image.
        Glide.with(activity).load(game.image).placeholder(android.R.drawable.ic_menu_gallery).into(gameLogo);
        // The guards on the client and the connection keep at most one bind at a time, whichever
        // page is created first.
        if (customTabsClient == null) {
            if (TextUtils.isEmpty(customTabsPackage)) {
                customTabsPackage = CustomTabsHelper.getPackageNameToUse(activity);
            }
            if (customTabsPackage != null && customTabsConnection == null) {
                TabsServiceConnection connection = new TabsServiceConnection(this);
                Objects.requireNonNull(activity);
                // bindCustomTabsService returns false when the service cannot be bound. The
                // connection is then dropped, so the next page creation tries again with the
                // cached package.
                customTabsBound = CustomTabsClient.bindCustomTabsService(activity, customTabsPackage, connection);
                if (customTabsBound) {
                    customTabsConnection = connection;
                }
            }
        }
        collection.addView(view);
        // The listener keeps this position and reads games at that index when the click arrives.
        gameLogo.setOnClickListener(new GameClickListener(this, position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the view that instantiateItem added, because the page's key object is that
        // view.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key is its own view, so an identity check is enough.
        return arg0 == arg1;
    }

    /**
     * This is the fallback GameClickListener uses when a Custom Tab cannot be opened. It passes
     * the title, link and image as extras to PlayGameActivity.
     */
    public final void openPlayGame(String pageTitle, String pageLink, String imageLink) {
        Intent intent = new Intent(activity, PlayGameActivity.class);
        intent.putExtra("page_title", pageTitle);
        intent.putExtra("page_link", pageLink);
        intent.putExtra("image_link", imageLink);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slideright, R.anim.slideleft);
    }

    /**
     * This is the session callback passed to newSession. It ignores its constructor argument and
     * every navigation event.
     */
    public static class CustomTabsConnection extends CustomTabsCallback {
        public CustomTabsConnection(Object obj) {
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }
    }
}
