/*
 * RecyclerView adapter that shows AppItem entries as a name and a remotely loaded image. The
 * constructor keeps the caller's list as is and configures the process-wide Universal Image Loader
 * with disk and memory caching. onCreateViewHolder picks one of two row layouts from the fixed
 * viewType string, and onBindViewHolder fills each row from the item at the same position.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import app.news.model.AppItem;
import app.observer.CustomTabsHelper;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, not a copy, so a caller that changes it must notify the
     * adapter.
     */
    public final List<AppItem> items;
    public final DisplayImageOptions displayOptions;
    public final ImageLoader imageLoader;
    public final String viewType;

    /**
     * Viewtype must be non-null, because onCreateViewHolder() calls equals on it.
     */
    public NewsAdapter(Context context, List<AppItem> Items, String Viewtype) {
        this.items = Items;
        this.viewType=Viewtype;
        // ImageLoader is a singleton, so init below configures it for the whole process; Universal
        // Image Loader ignores init calls after the first, so a later adapter's config is not
        // applied.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder cacheOnDisc = new DisplayImageOptions.Builder();
        cacheOnDisc.cacheOnDisk(true);
        cacheOnDisc.cacheInMemory(true);
        // Images are scaled to exactly the view size, the launcher icon shows while loading and on
        // failure, and loaded images fade in over 300 ms.
        cacheOnDisc.imageScaleType(ImageScaleType.EXACTLY);
        cacheOnDisc.showImageOnLoading(R.mipmap.ic_launcher);
        cacheOnDisc.showImageOnFail(R.mipmap.ic_launcher);
        cacheOnDisc.displayer(new FadeInBitmapDisplayer(300));
        displayOptions =cacheOnDisc.build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.defaultDisplayImageOptions(displayOptions);
        // Weak references let the garbage collector reclaim cached bitmaps under memory pressure.
        config.memoryCache(new WeakMemoryCache());
        // 100 * 1024 * 1024 = 104,857,600 bytes, which is 100 MiB, passed to config.diskCacheSize.
        config.diskCacheSize(100 * 1024 * 1024);
        imageLoader.init(config.build());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        // The layout depends only on the adapter-wide viewType field, which the int parameter
        // shadows: "Home" selects live_news_list, and any other value selects bottom_news_list.
        if(this.viewType.equals("Home")){
            mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.live_news_list,parent,false);
        }else {
            mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_news_list,parent,false);
        }
        return new NewsViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        AppItem appItem = items.get(position);
        holder.appNameView.setText(appItem.name);
        // Passing displayOptions explicitly applies these options even when the loader holds
        // another configuration.
        imageLoader.displayImage(appItem.image, holder.appImageView, displayOptions);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Both row layouts must contain appName and appImage views, which are looked up once per
     * inflated row.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public ImageView appImageView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            appNameView = itemView.findViewById(R.id.appName);
            appImageView = itemView.findViewById(R.id.appImage);
        }

    }
}
