/*
 * Fills a grid with one data-bound cell per image Uri. getView reuses a recycled cell through the
 * ImageViewHolder kept in its tag, or inflates a new one, then hands the Uri to the binding, which
 * draws the image. The cell's save icon is hidden on every bind, and no click handling is attached
 * here.
 */
package app.files.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ImageItemBinding;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * May be null; getCount then returns zero, so getView is not reached.
     */
    public List<Uri> items;


    public ImageGridAdapter(LayoutInflater inflater, List<Uri> items) {
        this.inflater = inflater;
        this.items = items;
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
        // All cells share id 0.
        return 0;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder holder;

        // Inflates only when no cell can be recycled; a recycled cell's holder is read back from
        // its tag.
        if (convertView == null) {
            ImageItemBinding binding = (ImageItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.image_grid_item, parent, false);
            holder = new ImageViewHolder(binding);
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Set on every bind, so a recycled cell never shows the save icon.
        holder.binding.saveIcon.setVisibility(View.GONE);
        holder.binding.setImageUri(items.get(position));
        return holder.root;
    }

    /**
     * Holds the cell's root view and binding so the tag lookup gives both.
     */
    public static class ImageViewHolder {
        public View root;
        public ImageItemBinding binding;

        public ImageViewHolder(ImageItemBinding itemView) {
            root = itemView.getRoot();
            binding = itemView;
        }
    }
}
