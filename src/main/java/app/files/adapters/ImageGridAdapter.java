/*
 * Backs an image grid. Each cell receives one URI from the list through data binding's
 * setImageUri, and the layout bound to that variable shows it. Cells are recycled by keeping the
 * holder as the root view's tag, and there are no click handlers here.
 */
package app.files.adapters;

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

public class ImageGridAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * Read on every call, so reassigning it and notifying the adapter refreshes the grid. A null
     * list shows no cells.
     */
    public List<Uri> uris;

    public ImageGridAdapter(LayoutInflater inflater, List<Uri> uris) {
        this.inflater = inflater;
        this.uris = uris;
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

        ImageGridViewHolder holder;

        if (convertView == null) {
            // The inflate and tag step runs only for a new cell. After that, the holder comes back
            // from the recycled view's tag.
            ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_grid_item, parent, false);
            holder = new ImageGridViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        // Rebinding on every call replaces whatever image a recycled cell showed before.
        holder.binding.setImageUri(uris.get(position));

        return holder.view;
    }

    /**
     * Keeps the binding so the URI can be set again when the cell is recycled.
     */
    public static class ImageGridViewHolder {
        public View view;
        public ImageItemBinding binding;
        public ImageGridViewHolder(ImageItemBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }
}
