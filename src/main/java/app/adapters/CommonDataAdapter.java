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
import app.observer.CustomTabsHelper;

import com.bravalia.allinone.onlineshopping.R;

import java.util.List;

/**
 * Adapter for site tiles. Each row shows a name and a remotely loaded image, and forwards taps to
 * the ItemClickCallback.
 */
public class CommonDataAdapter extends RecyclerView.Adapter<CommonDataAdapter.CommonDataViewHolder> {

    public final List<SiteBrief> items;
    public e.j.a.b.d_2 imageLoader;
    public final e.j.a.b.c_2 displayOptions;
    public final ItemClickCallback listener;

    public CommonDataAdapter(Context context, List<SiteBrief> items, ItemClickCallback listener) {
        this.items = items;
        this.listener = listener;
        imageLoader = e.j.a.b.d_2.c();
        CustomTabsHelper.initialize(context);
        imageLoader = e.j.a.b.d_2.c();
        e.j.a.b.c_2.b_2 d = new e.j.a.b.c_2.b_2();
        d.i = true;
        d.h = true;
        d.j = e.j.a.b.m.d_2.EXACTLY;
        d.a = android.R.drawable.ic_menu_gallery;
        d.c = android.R.drawable.ic_menu_gallery;
        d.b(new e.j.a.b.o.b_2(300));
        displayOptions = d.a();
        e.j.a.b.e_2.b_2 b = new e.j.a.b.e_2.b_2((context));
        b.l = displayOptions;
        b.g = new e.j.a.a.b.b.b_2();
        // 100 * 1024 * 1024 = 104,857,600 bytes, which is 100 MiB.
        b.b(100 * 1024 * 1024);
        e.j.a.b.e_2 config = b.a();
        // This runs in the constructor, so every new adapter applies this configuration again.
        imageLoader.d(config);
    }

    @Override
    public CommonDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.common_data_list, parent, false);
        return new CommonDataViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CommonDataViewHolder holder, int position) {
        // position must be a valid index into items.
        SiteBrief item = items.get(position);
        holder.title.setText(item.name);
        imageLoader.b(item.image, holder.image, displayOptions);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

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
            // listener here resolves to the adapter's field, because this holder is an inner
            // class.
            listener.onItemClick(view, e());
        }
    }
}
