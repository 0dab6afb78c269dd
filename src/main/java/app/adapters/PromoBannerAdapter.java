/*
 * A ViewPager of promo banners: each page shows an image from imageUrls, and while the network is
 * up, tapping it opens a deal page. Building pages also starts the Custom Tabs service binding,
 * which fills customTabsClient through the ServiceConnectionCallback methods. The adapter keeps at
 * most one TabsServiceConnection at a time, and release must be called to unbind it, since nothing
 * else here unbinds when the pages go away.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.viewpager.widget.PagerAdapter;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;

import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One page per entry in imageUrls. onServiceConnected and onServiceDisconnected set and clear customTabsClient.
 */
public class PromoBannerAdapter extends PagerAdapter implements ServiceConnectionCallback
{
    public final Activity activity;
    /**
     * Indexed by page position; its size is the page count.
     */
    public final ArrayList<String> imageUrls;
    public final ArrayList<String> linkUrls;

    public CustomTabsSession customTabsSession;
    public CustomTabsClient customTabsClient;
    /**
     * Browser package for Custom Tabs, found once and then reused by later pages.
     */
    public String customTabsPackage;
    /**
     * Result of the most recent bind attempt; false when the service could not be bound.
     */
    public boolean customTabsBound = false;
    /**
     * Connection currently bound, kept so it can be unbound before a new bind or on release.
     */
    private TabsServiceConnection serviceConnection;

    public PromoBannerAdapter(Activity activity, ArrayList<String> imageUrls, ArrayList<String> linkUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.linkUrls = linkUrls;
    }

    /** Unbinds the Custom Tabs service bound for these pages; the owning fragment calls it when its view goes. */
    public void release() {
        // Safe to call more than once: the null check skips the unbind when nothing is bound.
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
            serviceConnection = null;
        }
        customTabsClient = null;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // Inflated through the activity's inflater with the container as parent, so the page gets
        // its layout params; the page is added to the container just below.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View itemView = layoutInflater.inflate(R.layout.custom_tops_layout, container, false);

        // referencing the image view from the item layout
        ImageView imageView = itemView.findViewById(R.id.topDealsImage);

        // setting the image in the imageView
        Glide
                .with(activity)
                .load(imageUrls.get(position))
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(imageView);

        // Runs for each page created while customTabsClient is null, so binds repeat until
        // onServiceConnected delivers a client or after onServiceDisconnected clears it.
        if (customTabsClient == null)
        {
            // The package is looked up only while it is unknown; if the helper finds none, it
            // stays empty and the lookup runs again for the next page.
            if (TextUtils.isEmpty(customTabsPackage)) {
                customTabsPackage = CustomTabsHelper.getPackageNameToUse(activity);
            }

            if (customTabsPackage != null) {
                // An earlier connection that has not delivered a client is unbound first, so
                // repeated binds never stack up live connections.
                if (serviceConnection != null) {
                    activity.unbindService(serviceConnection);
                    serviceConnection = null;
                }
                TabsServiceConnection callback = new TabsServiceConnection(PromoBannerAdapter.this);
                serviceConnection = callback;
                // The connection is stored before binding, so even a failed bind leaves something
                // that release or the next attempt will unbind.
                customTabsBound = CustomTabsClient.bindCustomTabsService(activity, customTabsPackage, callback);
            }
        }

        // Adding the View
        Objects.requireNonNull(container).addView(itemView);

        // Network state is checked once, when the page is built; a page made offline stays without
        // a click listener until it is rebuilt.
        if (AppUtils.isNetworkConnected(activity))
        {
            // listening to image click
            imageView.setOnClickListener(new DealClickListener(PromoBannerAdapter.this, position));
        }

        // The same view is what isViewFromObject compares and what destroyItem removes.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // Remove the page view from the container
        container.removeView((View) object);
    }

    /**
     * Starts CommonActivity with the link and title, plus fixed "Deals and Offers" and "deal"
     * extras for that screen, then plays a slide-left transition.
     */
    public final void openDealPage(String title, String linkUrl) {
        Intent i = new Intent(activity, CommonActivity.class);
        i.putExtra("page_link", linkUrl);
        i.putExtra("page_title", title);
        i.putExtra("img_Name", "Deals and Offers");
        i.putExtra("comes", "deal");
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

    @Override
    public void onServiceConnected(CustomTabsClient customTabsClient) {
        // A stored client stops further binds from instantiateItem.
        this.customTabsClient = customTabsClient;
    }

    @Override
    public void onServiceDisconnected() {
        // Clearing the client lets the next instantiateItem bind again.
        customTabsClient = null;
    }

    /**
     * Custom Tabs callback that takes navigation events and ignores them.
     */
    public static class BannerAdCallback extends CustomTabsCallback
    {
        public BannerAdCallback()
        {

        }

        @Override
        public void onNavigationEvent(int event, Bundle extras) {
            // nothing to handle
        }
    }
}
