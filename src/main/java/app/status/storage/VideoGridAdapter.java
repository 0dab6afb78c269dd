package app.status.storage;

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

/**
 * Adapter for GridView showing video items
 */
public class VideoGridAdapter extends BaseAdapter {

    //store the inflater
    public final LayoutInflater inflater;
    //store the list of video URIs
    public List<Uri> uris;
    //store the context for callbacks using PlayVideoActivity
    public final Context context;

    /**
     * The holder is kept as the root view's tag, so a recycled convertView must come from this
     * adapter for the cast in getView.
     */
    public static class VideoViewHolder {
        public View view;
        public VideoItemBinding binding;
        public VideoViewHolder(VideoItemBinding b) {
            view = b.getRoot();
            binding = b;
        }
    }

    //store the inflater and the list of Uris, and context
    public VideoGridAdapter(LayoutInflater inflater, List<Uri> uris, Context context) {
        this.inflater = inflater;
        this.uris = uris;
        // The click listeners start PlayVideoActivity through this context. VideosListFragment
        // passes its activity here.
        this.context = context;
    }

    //get list size
    @Override public int getCount() {
        // A null list counts as empty, so getView is never asked for a position while uris is
        // null.
        return (uris != null) ? uris.size() : 0;
    }

    //get the URI at the given position
    @Override public Object getItem(int position) {
        return (uris != null) ? uris.get(position) : null;
    }

    //return hardcoded item id as 0
    @Override public long getItemId(int position) {
        return 0;
    }

    //create the view using data binding
    @SuppressLint("QueryPermissionsNeeded") @Override
    public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        VideoViewHolder holder;
        if(convertView == null) {
            // The view is inflated with attachToRoot false because the GridView attaches the
            // returned view itself.
            VideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_grid_item, parent, false);
            holder = new VideoViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);
        }
        else holder = (VideoViewHolder) convertView.getTag();

        //set the video Uri and the listeners for video and thumbnail clicks
        holder.binding.setVideoUri(uris.get(position));
        // Both listeners are replaced on every bind, so a recycled view always carries the
        // position it now shows. Both open the same URL.
        holder.binding.thumbnail.setOnClickListener(new VideoClickListener(this, position));
        holder.binding.playButton.setOnClickListener(new VideoThumbClickListener(this, position));
        //return root view for viewholder
        return holder.view;
    }
}
