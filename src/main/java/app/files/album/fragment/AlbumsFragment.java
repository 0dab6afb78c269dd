package app.files.album.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.videos.activity.AlbumVideoActivity;

import app.databinding.AlbumGridBinding;
import app.gallery.adapter.AlbumListAdapter;
import app.viewmodel.PathList;

import java.util.ArrayList;

/**
 * Lists video folders from MediaStore. albums is static and shared with AlbumVideoActivity, which
 * indexes into it by position; path holds the folder name and paths its videos.
 */
public class AlbumsFragment extends Fragment {
    public AlbumGridBinding binding;
    public static ArrayList<PathList> albums = new ArrayList<>();

    public AlbumsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AlbumGridBinding) DataBindingUtil.inflate(inflater, R.layout.albums_list_frag, container, false);
        albums.clear();

        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME };
        // Newest first, so each album's first path is its newest video.
        String orderBy = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
        Cursor cur = requireContext().getContentResolver().query(videos, projection, null, null, orderBy);
        if (cur != null) {
            int videoColumn = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int bucketColumn = cur.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
            // group video paths by their folder (bucket) name
            while (cur.moveToNext()) {
                String path = cur.getString(videoColumn);
                String bucket = cur.getString(bucketColumn);
                PathList album = null;
                for (PathList candidate : albums) {
                    if (candidate.path != null && candidate.path.equals(bucket)) {
                        album = candidate;
                        break;
                    }
                }
                if (album == null) {
                    album = new PathList();
                    album.path = bucket;
                    album.paths = new ArrayList<>();
                    albums.add(album);
                }
                album.paths.add(path);
            }
            cur.close();
        }

        binding.albumGrid.setAdapter(new AlbumListAdapter(requireContext(), albums));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A folder tap opens its videos; the position indexes albums.
        binding.albumGrid.setOnItemClickListener((adapterView, view, position, id) -> {
            Intent intent = new Intent(requireContext(), AlbumVideoActivity.class);
            intent.putExtra("value", position);
            startActivity(intent);
        });
    }
}
