package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.h.d0;
import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.news.model.NewsItem;
import e.f.a.a.ui.ItemClickCallback;
import app.observer.CustomTabsHelper;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;

import java.util.List;

/**
 * List adapter for deal news items. It also tries to bind a custom tabs service at construction
 * and keeps the client in customTabClient.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ServiceConnectionCallback {

    public final Context context;
    public final List<NewsItem> items;
    public final ItemClickCallback listener;
    public c.d.a.e_2 customTabClient;
    public c.d.a.h_2 customTabSession;
    public String packageName;
    public boolean bound = false;

    public DealsAdapter(Context context, List<NewsItem> items, ItemClickCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // customTabClient is always null at this point, so the check only matters if this block is
        // moved.
        if (customTabClient==null) {
            // packageName starts null, so findPackageName decides. A null result means no bind
            // happens and bound stays false.
            if (!TextUtils.isEmpty(packageName) || (packageName = CustomTabsHelper.findPackageName(context)) != null) {
                TabsServiceConnection callback = new TabsServiceConnection(this);
                bound = c.d.a.e_2.a(context, packageName, callback);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder holder1 = (DealViewHolder) holder;
        NewsItem item = items.get(position);
        holder1.title.setText(item.title);
        ((e.b.a.g_2) e.b.a.b_2.d(context).n(item.link).l(android.R.drawable.ic_menu_gallery)).B(holder1.image);
        holder1.description.setText(item.category);

        // A new overflow listener is made on every bind, so it captures this row's current
        // position.
        holder1.overflowButton.setOnClickListener(new AlbumOverflowClickListener(this, holder1, position));
    }

    /**
     * Navigation events from the tab are ignored.
     */
    public static class DealTabCallback extends c.d.a.c_2 {
        @Override
        public void a(int navigationEvent, Bundle extras) {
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
        customTabClient = null;
    }

    @Override
    public void onCustomTabsServiceConnected(c.d.a.e_2 client) {
        customTabClient = client;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This class is static, so the click listener is passed in rather than read from the adapter.
     */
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
            listener.onItemClick(view, e());
        }
    }

    public class DealMenuHandler implements d0.a {

        public int position;

        public DealMenuHandler(int position) {
            this.position = position;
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
            intent.putExtra("comes", "deal");
            context.startActivity(intent);
        }
    }
}
