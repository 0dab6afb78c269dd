package app.status.storage;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ImageItemBinding;

import java.util.List;

/**
 * Adapter for GridView showing image items
 */
public class ImageGridAdapter extends BaseAdapter {

    //store the inflater
    public final LayoutInflater inflater;
    //store the list of image URIs
    public List<Uri> uris;

    //access to created views based on data binding
    public static class ImageViewHolder {
        public View view;
        public ImageItemBinding binding;
        /**
         * The holder is stored as the root view's tag. getView casts the tag back, so a recycled
         * convertView must come from this adapter.
         */
        public ImageViewHolder(ImageItemBinding b) {
            view = b.getRoot();
            binding = b;
        }
    }

    //store the inflater and the list of Uris
    public ImageGridAdapter(LayoutInflater inflater, List<Uri> uris) {
        this.inflater = inflater;
        this.uris = uris;
    }

    //get the uris list size
    @Override public int getCount() {
        // A null list counts as empty, so the grid asks for no views. getView then never reaches
        // uris while it is null.
        return (uris != null) ? uris.size() : 0;
    }

    //return the Uri at the given position in the list
    @Override public Object getItem(int position) {
        // A null list yields null here instead of throwing.
        return (uris != null) ? uris.get(position) : null;
    }

    //return the id of the item at the given position, hardcoded zero
    @Override public long getItemId(int position) {
        return 0;
    }

    //show the view for the given position, creating it with data binding if needed
    @SuppressLint("QueryPermissionsNeeded") @Override public View getView(int position,
                                                                          View convertView,
                                                                          ViewGroup parent) {
        ImageViewHolder holder;
        if(convertView == null) {
            // The view is inflated with attachToRoot false because the GridView adds the returned
            // view itself.
            ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_grid_item, parent, false);
            holder = new ImageViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);
        }
        else holder = (ImageViewHolder) convertView.getTag();

        //set the Uri at the given position in the binding
        holder.binding.setImageUri(uris.get(position));
        //return holder root view
        return holder.view;
    }
}
