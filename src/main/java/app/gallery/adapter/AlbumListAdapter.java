package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalia.allinone.onlineshopping.R;

import app.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.viewmodel.PathList;

import java.util.ArrayList;

public class AlbumListAdapter extends ArrayAdapter<PathList> {
    /**
     * Holder of the row bound most recently; every getView call replaces it, so it is only
     * meaningful inside that call.
     */
    public AlbumViewHolder holder;
    public ArrayList<PathList> albums;
    public Context context;

    public static class AlbumViewHolder {
        public TextView folderName;
        public TextView photoCount;
        public ImageView thumbnail;
    }

    public AlbumListAdapter(Context context, ArrayList<PathList> albums) {
        super(context, R.layout.album_list_adapter, albums);
        this.albums = albums;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per album, never fewer than 1, because the list framework requires a
        // positive count; 0 albums give 1. Since getItemViewType returns the position, each row
        // has its own type.
        return Math.max(albums.size(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", albums.size() + "");
        return albums.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = LayoutInflater.from(getContext())
                    .inflate(
                            R.layout.album_list_adapter,
                            parent,
                            false
                    );
            holder.folderName = convertView.findViewById(R.id.tv_folder);
            // tv_folder2 receives the photo count, not a second name.
            holder.photoCount = convertView.findViewById(R.id.tv_folder2);
            holder.thumbnail = convertView.findViewById(R.id.album_image);
            // Storing the holder as the tag lets a recycled view skip the three findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // PathList.path holds the folder (bucket) display name here, and paths holds that folder's
        // image file paths.
        holder.folderName.setText(albums.get(position).path);
        // The count is the size of the album's path list, so 5 files show "5"; the empty-string
        // concatenation turns the int into text.
        holder.photoCount.setText("" + albums.get(position).paths.size());

        // the album's first image is its thumbnail
        com.bumptech.glide.Glide.with(context)
                .load(AppUtils.newBuilder("file://")
                        .append(albums.get(position).paths.get(0))
                        .toString())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.thumbnail);


        return convertView;
    }
}
