/*
 * Binds NewsItem entries into deal rows, each with a title, an image, a category line and an
 * overflow button. The constructor tries to bind a Custom Tabs service. The resulting client
 * arrives later through onServiceConnected and is cleared on disconnect, and release unbinds the
 * service. Row taps go to the ItemClickCallback. The overflow menu goes through
 * AlbumOverflowClickListener and DealMenuHandler to openLink, which picks an external view or
 * CommonActivity from the link prefix.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.news.model.NewsItem;
import e.f.a.a.ui.ItemClickCallback;
import app.observer.CustomTabsHelper;

import com.bumptech.glide.Glide;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;

import java.util.List;

/**
 * Implements ServiceConnectionCallback so the TabsServiceConnection made in the constructor can
 * hand the client back here.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ServiceConnectionCallback {

    public final Context context;
    public final List<NewsItem> items;
    public final ItemClickCallback listener;
    public CustomTabsClient customTabClient;
    /**
     * Not set anywhere in this class; it stays null unless another class assigns it.
     */
    public CustomTabsSession customTabSession;
    public String packageName;
    /**
     * True only if bindCustomTabsService accepted the binding; connection is kept only in that
     * case, so release unbinds nothing otherwise.
     */
    public boolean bound = false;
    private TabsServiceConnection connection;

    public DealsAdapter(Context context, List<NewsItem> items, ItemClickCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Inside the constructor both customTabClient and packageName are still null. The test
        // therefore always passes and always asks CustomTabsHelper for a package, and no binding
        // is attempted when it returns null.
        if (customTabClient==null) {
            if (!TextUtils.isEmpty(packageName) || (packageName = CustomTabsHelper.getPackageNameToUse(context)) != null) {
                TabsServiceConnection callback = new TabsServiceConnection(this);
                bound = CustomTabsClient.bindCustomTabsService(context, packageName, callback);
                if (bound) {
                    connection = callback;
                }
            }
        }
    }

    /** Unbinds the Custom Tabs service bound in the constructor; the owning fragment calls it when its view goes. */
    public void release() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DealViewHolder.
        DealViewHolder holder1 = (DealViewHolder) holder;
        NewsItem item = items.get(position);
        holder1.title.setText(item.title);
        // Glide loads the row image from item.link, with the gallery icon as placeholder.
        Glide.with(context).load(item.link).placeholder(android.R.drawable.ic_menu_gallery).into(holder1.image);
        holder1.description.setText(item.category);

        // A new listener is attached on every bind so it captures the position being bound now.
        holder1.overflowButton.setOnClickListener(new AlbumOverflowClickListener(this, holder1, position));
    }

    /**
     * Session callback that ignores all navigation events.
     */
    public static class DealTabCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.common_list, parent, false);
        return new DealViewHolder(view, listener);
    }

    @Override
    public void onServiceDisconnected() {
        // Dropping the client here stops later code from building sessions on a dead connection.
        customTabClient = null;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        customTabClient = client;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemClickCallback listener;
        public ImageView image, overflowButton;
        public TextView title, description;

        public DealViewHolder(View itemView, ItemClickCallback listener) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.commonImage);
            overflowButton = (ImageView) itemView.findViewById(R.id.overflow);
            title = (TextView) itemView.findViewById(R.id.commonName);
            description = (TextView) itemView.findViewById(R.id.commonDescription);

            this.listener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes NO_POSITION (-1) through unchanged when the row is no longer bound.
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    public class DealMenuHandler implements PopupMenu.OnMenuItemClickListener {

        public int position;

        public DealMenuHandler(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the openDeal item is handled. Returning false for any other id leaves the event
            // unconsumed.
            if (menuItem.getItemId() == R.id.openDeal) {
                NewsItem item = items.get(position);
                // The page address passed to openLink is the item's imageUrl field.
                openLink(item.title, item.imageUrl);
                return true;
            }
            return false;
        }
    }

    public final void openLink(String title, String link) {
        if (link.startsWith("https://play.go")) {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CommonActivity.class);
            intent.putExtra("page_link", link);
            intent.putExtra("page_title", title);
            intent.putExtra("img_Name", "");
            // CommonActivity receives "deal" under "comes" and an empty image name alongside the
            // page link and title.
            intent.putExtra("comes", "deal");
            context.startActivity(intent);
        }
    }
}
