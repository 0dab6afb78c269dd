/*
 * Fills a grid with one data-bound cell per video Uri. getView reuses a recycled cell via the
 * VideoViewHolder in its tag or inflates a new one, binds the Uri, and attaches fresh click
 * listeners to both the thumbnail and the play button. Both listeners read items and context back
 * from this adapter at click time, so the position they hold must still index items.
 */
package app.files.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoItemBinding;

import java.util.List;

public class VideoGridAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * Used by the play listeners to start the player activity.
     */
    public final Context context;
    /**
     * May be null, in which case getCount reports no cells.
     */
    public List<Uri> items;

    public VideoGridAdapter(LayoutInflater inflater, List<Uri> items, Context context) {
        this.inflater = inflater;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {

        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoViewHolder holder;

        // Reuses the holder saved in a recycled cell's tag, or inflates and tags a new cell.
        if (convertView == null) {
            VideoItemBinding binding = (VideoItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.video_grid_item, parent, false);
            holder = new VideoViewHolder(binding);
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        holder.binding.setVideoUri(items.get(position));

        // Replaced on every bind so a recycled cell plays the video now at this position.
        holder.binding.thumbnail.setOnClickListener(new PlayVideoClickListener(VideoGridAdapter.this, position));
        holder.binding.playButton.setOnClickListener(new PlayVideoButtonListener(VideoGridAdapter.this, position));
        // Hidden on every bind, so no cell shows the save icon.
        holder.binding.saveIcon.setVisibility(View.GONE);
        return holder.root;

    }

    /**
     * Keeps the cell's root and binding together for the tag lookup.
     */
    public static class VideoViewHolder {
        public View root;
        public VideoItemBinding binding;

        public VideoViewHolder(VideoItemBinding itemView) {
            root = itemView.getRoot();
            binding = itemView;

        }

    }
}
