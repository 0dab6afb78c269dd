package app.gallery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.R;

import app.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.viewmodel.PathList;

import java.util.ArrayList;

public class AlbumImageAdapter extends ArrayAdapter<PathList> {
    /**
     * Holder of the row bound most recently; every getView call overwrites it, so its value only
     * means something inside that call.
     */
    public ImageHolder holder;
    public ArrayList<PathList> albums;
    public Context context;

    public static class ImageHolder {
        public ImageView image;
    }

    /**
     * Index into albums of the album whose paths are shown; it is set once, in the constructor.
     */
    public int albumPosition;

    public AlbumImageAdapter(Context context, ArrayList<PathList> albums, int position) {
        // The layout passed to the superclass is not the one getView inflates; rows are built by
        // the overriding getView alone.
        super(context, R.layout.album_list_adapter, albums);
        this.albums = albums;
        this.context = context;
        this.albumPosition = position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per path, with a floor of 1 because the list framework rejects a count
        // below 1: 0 paths give 1 and 12 paths give 12. Together with getItemViewType returning
        // the position, every row gets its own type.
        return Math.max(albums.get(albumPosition).paths.size(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", albums.get(albumPosition).paths.size() + "");
        return albums.get(albumPosition).paths.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its holder as its tag, so the findViewById lookup only
        // runs on first inflation.
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(getContext())
                    .inflate(
                            R.layout.album_item_list,
                            parent,
                            false
                    );
            holder.image = convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        com.bumptech.glide.Glide.with(context)
                .load(AppUtils.newBuilder("file://")
                        .append(albums.get(albumPosition).paths.get(position))
                        .toString())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.image);


        return convertView;
    }
}
