/*
 * Feeds a grid with one data-bound cell per image URI. A cell is inflated once through data
 * binding, wrapped in a GridViewHolder and stored as the view's tag. Each bind only sets the
 * binding's URI variable and leaves the display to the layout. The uris field is public so an
 * observer can swap the list and then call notifyDataSetChanged; a null list counts as empty.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ImageItemBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public List<Uri> uris;

    public ImageGridAdapter(LayoutInflater inflater, List<Uri> uris) {
        this.inflater = inflater;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris != null ? uris.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list gives a null item instead of throwing.
        return uris != null ? uris.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder holder;
        if (convertView == null) {
            ImageItemBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.image_grid_item,
                    parent,
                    false
            );
            holder = new GridViewHolder(binding);
            // The holder's constructor already set root from the binding; this chained assignment
            // sets the same view again and returns it as convertView.
            convertView = holder.root = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder)convertView.getTag();
        }

        // The grid only asks for positions below getCount, which is 0 for a null list, so uris is
        // non-null whenever this line runs.
        holder.binding.setImageUri(uris.get(position));

        return convertView;
    }

    public static class GridViewHolder {
        public View root;
        public ImageItemBinding binding;

        public GridViewHolder(ImageItemBinding binding) {
            root = binding.getRoot();
            this.binding = binding;
        }
    }
}
