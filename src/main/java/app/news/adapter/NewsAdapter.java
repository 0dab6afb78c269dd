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

import e.j.a.b.c_2;
import e.j.a.b.d_2;

import java.util.List;

/**
 * Binds each AppItem's name and image. A viewType of "Home" selects live_news_list; anything else
 * selects bottom_news_list.
 */
public class NewsAdapter extends RecyclerView.d_2 {
    public final List<AppItem> items;
    public final c_2 displayOptions;
    public final d_2 imageLoader;
    public final String viewType;

    /**
     * Viewtype must be non-null, because g() calls equals on it.
     */
    public NewsAdapter(Context context, List<AppItem> Items, String Viewtype) {
        this.items = Items;
        this.viewType=Viewtype;
        imageLoader = d_2.c();
        CustomTabsHelper.init(context);
        c_2.b_2 cacheOnDisc = new c_2.b_2();
        cacheOnDisc.i = true;
        cacheOnDisc.h = true;
        cacheOnDisc.j = e.j.a.b.m.d_2.EXACTLY;
        cacheOnDisc.a = R.mipmap.ic_launcher;
        cacheOnDisc.c = R.mipmap.ic_launcher;
        cacheOnDisc.b(new e.j.a.b.o.b_2(300));
        displayOptions =cacheOnDisc.a();

        e.j.a.b.e_2.b_2 config = new e.j.a.b.e_2.b_2(context);
        config.l = displayOptions;
        config.g = new e.j.a.a.b.b.b_2();
        // 100 * 1024 * 1024 = 104,857,600 bytes, which is 100 MiB, passed to config.b.
        config.b(100 * 1024 * 1024);
        // This runs on every adapter construction, not once per app.
        imageLoader.d(config.a());


    }

    @Override
    public RecyclerView.v g(ViewGroup parent, int viewType) {
        View mView;
        // Compares the adapter's viewType string, not this method's int argument.
        if(this.viewType.equals("Home")){
            mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.live_news_list,parent,false);
        }else {
            mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_news_list,parent,false);
        }
        return new NewsViewHolder(mView);
    }


    @Override
    public void f(final RecyclerView.v viewHolder, final int position) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        // position must be inside items. The list is held by reference, so changes made outside
        // show here.
        AppItem appItem = items.get(position);
        holder.appNameView.setText(appItem.name);
        imageLoader.b(appItem.image, holder.appImageView, displayOptions);
    }

    @Override
    public int c() {
        return items.size();
    }
    public static class NewsViewHolder extends RecyclerView.v {
        public TextView appNameView;
        public ImageView appImageView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            appNameView = itemView.findViewById(R.id.appName);
            appImageView = itemView.findViewById(R.id.appImage);
        }

    }
}
