package app.adapter;

import android.content.Context;

import app.gallery.adapter.AlbumImageAdapter;
import app.viewmodel.PathList;

import java.util.ArrayList;

/**
 * Lists the videos of one album, albums[position]. Glide draws a frame of each video, so the image
 * album adapter serves as it is.
 */
public class VideoAlbumAdapter extends AlbumImageAdapter {
    public VideoAlbumAdapter(Context context, ArrayList<PathList> albums, int position) {
        super(context, albums, position);
    }
}
