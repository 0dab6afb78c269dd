/*
 * Backs a grid of video URIs. Each cell gets its URI through data binding, and both its thumbnail
 * and its play button start PlayVideoActivity for that position through the two click listeners.
 * The context field is what those listeners use to start the activity, and uris is read again at
 * click time.
 */
package app.files.browser.adapters;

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
    public List<Uri> uris;
    public final LayoutInflater inflater;

    public final Context context;

    @Override
    public int getCount() {
        List<Uri> list = uris;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public Object getItem(int pos) {
        List<Uri> list = uris;
        if (list != null) {
            return list.get(pos);
        }
        return null;
    }

    public VideoGridAdapter(LayoutInflater inflater, List<Uri> uris, Context context) {
        this.inflater = inflater;
        this.uris = uris;
        this.context = context;
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public View getView(final int pos, View view, ViewGroup parent) {
        VideoGridHolder holder;
        // Only a cell with no view to reuse is inflated; its VideoGridHolder is stored in the tag
        // for later binds.
        if (view == null) {
            VideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_grid_item, parent, false);
            holder = new VideoGridHolder(binding);
            View view2 = binding.getRoot();
            holder.view = view2;
            view = view2;
            view.setTag(holder);
        } else {
            holder = (VideoGridHolder) view.getTag();
        }
        holder.binding.setVideoUri(uris.get(pos));
        // Listeners carry the position of this bind and are replaced each time the cell is rebound
        // to another item.
        holder.binding.thumbnail.setOnClickListener(new OpenVideoClickListener(this, pos));
        holder.binding.playButton.setOnClickListener(new PlayVideoClickListener(this, pos));
        // The save icon is hidden on every bind, so no cell of this grid shows it.
        holder.binding.saveIcon.setVisibility(View.GONE);
        return view;
    }

    public static class VideoGridHolder {
        public View view;
        public VideoItemBinding binding;

        public VideoGridHolder(VideoItemBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
