/*
 * Binds a list of file Uris to grid rows, showing each file's name, size and date and wiring a
 * menu button on each row. getView reuses the ViewHolder kept in the row's tag and fills the texts
 * from the file at that position. It then attaches a fresh MenuClickListener carrying the decoded
 * path and position. That listener opens the popup and stores it in the shared popupMenu field.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.MusicItemBaseBinding;
import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class MediaAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0; getView reads it without a check, so getView
     * is only reached when rows exist.
     */
    public List<Uri> items;
    public final LayoutInflater inflater;

    public final Context context;
    /**
     * Written by MenuClickListener each time a row's menu opens, so it holds the most recently
     * shown popup.
     */
    public PopupMenu popupMenu;

    public MediaAdapter(LayoutInflater inflater, List<Uri> items, Context context) {
        super();
        this.inflater = inflater;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        if (view == null) {
            MusicItemBaseBinding binding = (MusicItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.music_grid_item, parent, false);
            holder = new ViewHolder(binding);
            holder.root = binding.getRoot();
            // Storing the holder as the tag is what lets a recycled view skip inflation on its
            // next bind.
            holder.root.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.binding.setUri(this.items.get(position));

        final Uri item = (Uri) items.get(position);
        File file = new File(item.toString());
        // Only these four escapes are undone for display; any other percent sequence is shown as
        // it is.
        holder.nameView.setText(
                file.getName()
                        .replace("%20", " ")
                        .replace("%26", "&")
                        .replace("%40","@")
                        .replace("%2B","+"));

        String filepath = file.getPath();
        // Stripping the scheme and decoding turns the Uri text into a plain path; for example
        // "file:/a/b%20c.jpg" becomes "/a/b c.jpg".
        filepath = Uri.decode(filepath.replace("file:",""));
        String sizeString;
        String dateString;

        // java.nio.file is only available from API 26
        if (Build.VERSION.SDK_INT >= 26){
            String timeString =null;
            Path path = Paths.get(filepath);

            try {
                timeString = String.valueOf(Files.getLastModifiedTime(path));
                // Keeps the first ten characters of the FileTime text, its year-month-day part; if
                // reading the time fails, the date view is given null.
                timeString = timeString.substring(0, 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.dateView.setText(timeString);
            sizeString =  FileUtils.pathSize(path);
            dateString = sizeString;
            holder.sizeView.setText(dateString);
        }else{

            // Below API 26 the same decoded path is read through java.io.File and FileUtils
            // instead.
            File file1 = new File(filepath);
            sizeString = FileUtils.fileSize(file1);
            holder.sizeView.setText(sizeString);
            dateString = FileUtils.fileDate(file1);
            holder.dateView.setText(dateString);
        }


        // A new listener is set on every bind so that a recycled row opens the menu for its
        // current file and position, not the ones it showed before.
        holder.menuButton.setOnClickListener(new
                MenuClickListener(this,holder,filepath,position));

        return holder.root;
    }


    /**
     * Caches the binding's views so getView does not look them up on every bind; which binding
     * view receives the name, size and date text is decided by the assignments in this
     * constructor.
     */
    public static class ViewHolder{
        public View root;
        public MusicItemBaseBinding binding;
        public TextView nameView,sizeView,dateView;
        public ImageView menuButton;

        public ViewHolder(MusicItemBaseBinding binding){
            root = binding.getRoot();
            this.binding = binding;
            nameView = binding.musicSize;
            sizeView = binding.musicDate;
            dateView = binding.musicName;
            menuButton = binding.musicAction;
        }
    }
}
