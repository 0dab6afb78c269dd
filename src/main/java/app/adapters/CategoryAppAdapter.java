/*
 * Shows a list of AppItem entries as rows, each with a name and an image. RecyclerView asks
 * onCreateViewHolder for a row view and a CategoryItemHolder, then onBindViewHolder fills that
 * holder from items at the given position. A tap on any row goes to the shared clickListener along
 * with the row's current position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import app.news.model.AppItem;
import e.f.a.a.ui.ItemClickCallback;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAppAdapter extends RecyclerView.Adapter
{
    /**
     * Backing list, read on every bind and count, so changes to it need the matching notify call
     * on the adapter.
     */
    public final List<AppItem> items;
    public final Context context;
    public final ItemClickCallback clickListener;

    /**
     * Inner (non-static) class so onClick can reach the outer adapter's clickListener; the
     * constructor's listener argument is never stored.
     */
    public class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView appName;
        public ImageView appImage;

        public CategoryItemHolder(View view, ItemClickCallback clickListener)
        {
            super(view);
            appName = view.findViewById(R.id.catAppName);
            appImage = view.findViewById(R.id.catAppImage);

            // The whole row view is the click target, not just the text or image.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reports where the holder sits now, so a recycled or moved row
            // reports its current index and not the one it was first bound at.
            CategoryAppAdapter.this.clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public CategoryAppAdapter(Context context, List<AppItem> items, ItemClickCallback listener)
    {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing parent with attachToRoot false lets the layout's params apply while RecyclerView
        // itself adds the view.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_data_list, parent, false);
        return new CategoryItemHolder(listItem, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        CategoryItemHolder mHolder = (CategoryItemHolder) holder;

        AppItem data = items.get(position);
        mHolder.appName.setText(data.name);

        // Glide shows the system gallery icon until data.image loads, and the request is tied to
        // the adapter's context instead of the parent's.
        Glide.with(context)
                .load(data.image)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(mHolder.appImage);
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }
}
