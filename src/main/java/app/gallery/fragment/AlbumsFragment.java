/*
 * Builds the album list. It queries MediaStore for all external images, newest modified first, and
 * groups their file paths by folder (bucket) display name. The result goes into a static list that
 * other classes read by index; each view creation clears that list and fills it again, then shows
 * it through an AlbumListAdapter. Taps on album rows are wired in onResume.
 */
package app.gallery.fragment;

import android.content.Context;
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

import app.databinding.AlbumGridBinding;
import app.gallery.adapter.AlbumListAdapter;
import app.viewmodel.PathList;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumsFragment extends Fragment {
    public AlbumGridBinding binding;
    /**
     * Static so other screens can look albums up by index; every onCreateView rebuilds it, so an
     * index is only valid against the latest scan.
     */
    public static ArrayList<PathList> albums = new ArrayList<>();
    /**
     * Scratch flag for the grouping loop; it is only meaningful during onCreateView.
     */
    public boolean hasAlbum;

    public AlbumsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AlbumGridBinding) DataBindingUtil.inflate(inflater, R.layout.albums_list_frag, container, false);
        albums.clear();

        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // DATA is the file path column, and BUCKET_DISPLAY_NAME is the folder name used as the
        // album key.
        String[] projection = { MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
        // Newest modified first, so paths within an album keep that order and paths.get(0), the
        // thumbnail, is the album's most recently modified image.
        String borderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cur = requireContext().getContentResolver().query(images, projection, null, null,
                borderBy);

        // A null cursor stops here with a NullPointerException before the column lookups.
        Objects.requireNonNull(cur);

        int image_column_index = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int bucket_column_index = cur
                .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
        // Only read after a match has just set it, because hasAlbum is true only in that case.
        int position = 0;
        // group image paths by their folder (bucket) name
        while (cur.moveToNext()) {
            String path = cur.getString(image_column_index);
            hasAlbum = false;
            // Linear search by bucket name over the albums found so far; Objects.equals also lets
            // a null name match another null. Rows in buckets A, B, A give album A with two paths
            // and album B with one.
            for (int i = 0; i < albums.size(); i++) {
                if (Objects.equals(albums.get(i).path, cur.getString(bucket_column_index))) {
                    hasAlbum = true;
                    position = i;
                    break;
                } else
                    hasAlbum = false;
            }
            if (hasAlbum) {
                // The list is replaced by a copy with the path added, so any reference to the old
                // list keeps its earlier contents.
                ArrayList<String> temp = new ArrayList<>(albums.get(position).paths);
                temp.add(path);
                albums.get(position).paths = temp;
            } else {
                ArrayList<String> temporary = new ArrayList<>();
                temporary.add(path);
                PathList pathList = new PathList();
                pathList.path = cur.getString(bucket_column_index);
                pathList.paths = temporary;
                albums.add(pathList);
            }
        }
        cur.close();


        AlbumListAdapter albumGridAdapter = new AlbumListAdapter(requireContext(), albums);
        binding.albumGrid.setAdapter(albumGridAdapter);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // AlbumFolderClickListener receives this fragment so it can start the album screen with
        // the tapped index.
        binding.albumGrid.setOnItemClickListener(new AlbumFolderClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
