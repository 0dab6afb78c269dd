/*
 * Backs a video grid. Each cell receives one URI through data binding's setVideoUri and gets two
 * click handlers. Both the thumbnail and the play button start PlayVideoActivity with the decoded
 * path. The handlers keep this adapter and the position, and look the URI up in the list only when
 * clicked.
 */
package app.files.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoItemBinding;

import java.util.List;

public class VideoGridAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Read on every call and again by the click listeners at click time. A null list shows no
     * cells.
     */
    public List<Uri> uris;

    public VideoGridAdapter(LayoutInflater inflater, List<Uri> uris, Context context) {
        this.inflater = inflater;
        this.uris = uris;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (uris != null) {
            return uris.size();
        }
        return  0;
    }

    @Override
    public Object getItem(int position) {
        if (uris != null) {
            return uris.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoGridViewHolder holder;

        if (convertView == null) {
            // The holder is stored as the root's tag, so a recycled convertView skips inflating.
            VideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_grid_item, parent, false);
            holder = new VideoGridViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);
        } else {
            holder = (VideoGridViewHolder) convertView.getTag();
        }

        holder.binding.setVideoUri(uris.get(position));
        // Fresh listeners on every bind keep a recycled cell pointing at its current position.
        // Each class is attached to the other's view, but the two behave the same.
        holder.binding.thumbnail.setOnClickListener(new VideoPlayClickListener(this, position));
        holder.binding.playButton.setOnClickListener(new VideoThumbClickListener(this, position));
        return holder.view;
    }

    /**
     * Keeps the binding so that a recycled cell can be given a new URI and new listeners.
     */
    public static class VideoGridViewHolder {
        public View view;
        public VideoItemBinding binding;

        public VideoGridViewHolder(VideoItemBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }
}
