/*
 * Backs a grid of image URIs: getView inflates or reuses a cell and hands the URI to the cell's
 * data binding through setImageUri. getCount and getItem report zero and null while uris is null.
 */
package app.files.browser.adapters;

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

    public List<Uri> uris;
    public final LayoutInflater inflater;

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

    public ImageGridAdapter( LayoutInflater inflater, List<Uri> uris) {
        this.inflater = inflater;
        this.uris = uris;
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public View getView(int pos, View view, ViewGroup parent) {
        ImageGridHolder holder;
        // A reused cell is recognised by the ImageGridHolder stored in its tag, so each cell is
        // inflated once.
        if (view == null) {
            ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_grid_item, parent, false);
            holder = new ImageGridHolder(binding);
            view = binding.getRoot();
            holder.view = view;
            view.setTag(holder);
        } else {
            holder = (ImageGridHolder) view.getTag();
        }
        // The save icon is hidden on every bind, for new and recycled cells alike, so no cell in
        // this grid shows it.
        holder.binding.saveIcon.setVisibility(View.GONE);
        holder.binding.setImageUri(uris.get(pos));
        return view;
    }

    /**
     * Holds a cell's binding so getView can rebind the cell without inflating it again.
     */
    public static class ImageGridHolder {
        public View view;
        public ImageItemBinding binding;

        public ImageGridHolder(ImageItemBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }
}
