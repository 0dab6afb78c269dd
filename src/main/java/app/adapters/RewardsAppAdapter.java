/*
 * Lists SiteDetails entries as rows of a text and an image. RecyclerView gets RewardsItemHolder
 * rows from onCreateViewHolder, then onBindViewHolder fills them by position: the text comes from
 * the entry's image field and the picture loads from its url field.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import app.news.model.SiteDetails;

import com.bumptech.glide.Glide;

import java.util.List;

public class RewardsAppAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * Backing list, read on every bind and count; changes need a notify call on the adapter.
     */
    public final List<SiteDetails> items;

    /**
     * Static holder that caches the rewardsAppName and rewardsAppImage views found in
     * rewards_apps_list.
     */
    public static class RewardsItemHolder extends RecyclerView.ViewHolder
    {
        public TextView appName;
        public ImageView appImage;

        public RewardsItemHolder(View view)
        {
            super(view);
            appName = view.findViewById(R.id.rewardsAppName);
            appImage = view.findViewById(R.id.rewardsAppImage);
        }
    }

    public RewardsAppAdapter(Context context, List<SiteDetails> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_apps_list, parent, false);
        return new RewardsItemHolder(listItem);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        RewardsItemHolder rewardsHolder = (RewardsItemHolder) holder;

        SiteDetails data = items.get(position);
        // The label text is the image field of SiteDetails.
        rewardsHolder.appName.setText(data.image);

        // Glide loads from the url field and shows the gallery icon until it arrives.
        Glide.with(context)
                .load(data.url)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(rewardsHolder.appImage);
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }
}
