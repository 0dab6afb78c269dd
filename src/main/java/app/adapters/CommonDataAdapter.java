/*
 * Binds a list of SiteBrief entries into rows that show a title and a remotely loaded image. Row
 * clicks are forwarded to the shared ItemClickCallback with the clicked position. The constructor
 * also configures the process-wide ImageLoader singleton, so building the adapter changes
 * image-loading settings for every other user of that singleton.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.model.SiteBrief;
import e.f.a.a.ui.ItemClickCallback;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import com.bravalia.allinone.onlineshopping.R;

import java.util.List;

public class CommonDataAdapter extends RecyclerView.Adapter<CommonDataAdapter.CommonDataViewHolder> {

    public final List<SiteBrief> items;
    public ImageLoader imageLoader;
    public final DisplayImageOptions displayOptions;
    public final ItemClickCallback listener;

    public CommonDataAdapter(Context context, List<SiteBrief> items, ItemClickCallback listener) {
        this.items = items;
        this.listener = listener;
        // ImageLoader is a singleton, so the configuration passed to init below applies app-wide,
        // not only to this adapter.
        imageLoader = ImageLoader.getInstance();
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder d = new DisplayImageOptions.Builder();
        d.cacheOnDisk(true);
        d.cacheInMemory(true);
        d.imageScaleType(ImageScaleType.EXACTLY);
        d.showImageOnLoading(android.R.drawable.ic_menu_gallery);
        d.showImageOnFail(android.R.drawable.ic_menu_gallery);
        // Loaded images fade in over 300 ms. The gallery icon shows while an image loads and when
        // it fails.
        d.displayer(new FadeInBitmapDisplayer(300));
        displayOptions = d.build();
        ImageLoaderConfiguration.Builder b = new ImageLoaderConfiguration.Builder((context));
        b.defaultDisplayImageOptions(displayOptions);
        b.memoryCache(new WeakMemoryCache());
        // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MB disk cache.
        b.diskCacheSize(100 * 1024 * 1024);
        ImageLoaderConfiguration config = b.build();
        imageLoader.init(config);
    }

    @Override
    public CommonDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.common_data_list, parent, false);
        return new CommonDataViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CommonDataViewHolder holder, int position) {
        SiteBrief item = items.get(position);
        holder.title.setText(item.name);
        // Passes displayOptions explicitly, although the same options are also set as the loader's
        // defaults above.
        imageLoader.displayImage(item.image, holder.image, displayOptions);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so onClick reaches the adapter's listener field rather than the
     * constructor parameter.
     */
    public class CommonDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public ImageView image;

        public CommonDataViewHolder(View itemView, ItemClickCallback listener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.appName);
            image = (ImageView) itemView.findViewById(R.id.appImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound, and that value is forwarded unchanged, so the callback must check it before
            // indexing.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
