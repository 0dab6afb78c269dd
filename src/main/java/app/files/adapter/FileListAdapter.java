/*
 * Fills a list view with one row per entry of two parallel lists. displayNames supplies each row's
 * label, and filePaths supplies the file whose icon, modified date and size the row shows. getView
 * reuses inflated rows through a ViewHolder kept in the view's tag, picks the icon from a
 * directory check and the path's extension, and gives every row's action button a fresh
 * FileMenuClickListener that can call back into deleteRecursive. getCount reads only displayNames,
 * so filePaths needs at least as many entries or getView fails on the missing index.
 */
package app.files.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.files.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravalia.allinone.onlineshopping.R;

import java.io.File;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileListAdapter extends BaseAdapter {
    public Context context;
    public final List<String> filePaths;
    public final List<String> displayNames;
    /**
     * Set by FileMenuClickListener on each click; it holds only the latest popup, replacing any
     * earlier one.
     */
    public PopupMenu popupMenu;

    public FileListAdapter(Context context, final List<String> nameList, final List<String> filePaths,Boolean b) {
        // Both lists are kept by reference, not copied, so later changes to them appear in rows
        // built afterwards.
        this.context = context;
        this.displayNames = nameList;
        this.filePaths = filePaths;
        List<String> allFilesArray = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return displayNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label, not the path; callers needing the file read filePaths at the same
        // position.
        return displayNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"NonConstantResourceId", "InflateParams"})
    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A null view means no row is available for reuse, so one is inflated and its child views
        // are looked up once; a recycled row gets them back from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.storage_list_row, null);

            holder = new ViewHolder();
            holder.nameView = view.findViewById(R.id.lr_tvFileName);
            holder.dateView = view.findViewById(R.id.lr_tvdate);
            holder.sizeView=view.findViewById(R.id.lr_tvsize);
            holder.icon = view.findViewById(R.id.lr_ivFileIcon);
            holder.actionView = view.findViewById(R.id.documentAction);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        File file = new File(filePaths.get(position));
        holder.nameView.setText(displayNames.get(position));
        // This is -1 when the path has no dot. Such files get the generic files icon.
        int lastdot = file.getAbsolutePath().lastIndexOf(".");
        String filePath = file.getAbsolutePath();
        try {
            if (file.isDirectory()) {
                holder.icon.setImageResource(R.drawable.folder);
            } else {
                if (lastdot < 0) {
                    holder.icon.setImageResource(R.drawable.files);
                } else if (filePath.substring(lastdot).equalsIgnoreCase(".png") || filePath.substring(lastdot).equalsIgnoreCase(".jpg") || filePath.substring(lastdot).equalsIgnoreCase(".jpeg") || filePath.substring(lastdot).equalsIgnoreCase(".gif")) {
                    // Glide loads the file itself as the icon, caching results on disk but not in
                    // memory.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(filePath).diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestBuilder.skipMemoryCache(true).into(holder.icon);

                } else if (filePath.substring(lastdot).equalsIgnoreCase(".mp4") || filePath.substring(lastdot).equalsIgnoreCase(".webm") || filePath.substring(lastdot).equalsIgnoreCase(".3gp")|| filePath.substring(lastdot).equalsIgnoreCase(".mkv")) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(filePath).diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestBuilder.skipMemoryCache(true).into(holder.icon);
                } else {
                    holder.icon.setImageResource(getIconForExtension(filePath, lastdot));
                }
            }
        } catch (StringIndexOutOfBoundsException er) {
            Toast.makeText(context, "Exception Occurred...!: " + lastdot, Toast.LENGTH_SHORT).show();
        }

        // Shows the date only, as day/month/year of the last modification; File.lastModified
        // returns 0 when the file is missing.
        holder.dateView.setText(new SimpleDateFormat("dd/MM/yyyy").format(new File(filePaths.get(position)).lastModified()));

        if(file.isDirectory()) {
            holder.sizeView.setVisibility(View.GONE);
        }
        else{
            holder.sizeView.setVisibility(View.VISIBLE);
        }

        // Strips a file: prefix and turns %20 into spaces, so file:/sdcard/My%20Doc.pdf becomes
        // /sdcard/My Doc.pdf; the size lookup and the menu's delete use this form.
        final String mPath = file.getPath().replace("file:", "").replace("%20", " ");

        String fileSize;
        // Paths needs API 26 (O), so older devices take the File-based overload.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            fileSize= FileUtils.pathSize(Paths.get(mPath));
        }else{
            fileSize= FileUtils.fileSize(new File(mPath));
        }

        holder.sizeView.setText(fileSize);

        // A new listener on every bind ties the button to this position's file, so a recycled row
        // never acts on the item it showed before.
        holder.actionView.setOnClickListener(new FileMenuClickListener(this, holder, file, mPath));
        return view;
    }

    /**
     * Deletes depth-first: each child file, then each subdirectory through recursion, so a
     * directory is empty by the time its own delete() runs. A toast appears for every file and
     * directory, so a large tree produces many toasts. requireNonNull throws if list() returns
     * null, as for an unreadable directory.
     */
    public void deleteRecursive(File file) {
        if (file.isDirectory())
            for (String child : Objects.requireNonNull(file.list())) {
                File directory = new File(file, child);
                if (directory.isDirectory())
                    deleteRecursive(directory);
                else{
                    if(directory.delete()) {
                        Toast.makeText(context, "File successfully deleted.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "File not deleted", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        // The directory itself, or a single file, is removed last. The final toast reports
        // whether delete() succeeded.
        if (file.delete()) {
            Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "File not deleted", Toast.LENGTH_SHORT).show();
        }
    }

    public static class ViewHolder {
        public TextView nameView;
        public ImageView icon;
        public TextView dateView;
        public TextView sizeView;
        public ImageView actionView;
    }
    /**
     * Requires lastdot to be a valid index into filePath; a negative value makes substring throw,
     * which is why getView calls this only when a dot exists. Matching ignores case, so report.PDF
     * gets the pdf icon, while report.doc, not listed, gets the generic files icon.
     */
    public final int getIconForExtension(String filePath, int lastdot) {
        if ((filePath.substring(lastdot).equalsIgnoreCase(".zip") || filePath.substring(lastdot).equalsIgnoreCase(".rar")|| filePath.substring(lastdot).equalsIgnoreCase(".tar"))) {
            return R.drawable.zip;
        } else if ((filePath.substring(lastdot).equalsIgnoreCase(".mp3") || filePath.substring(lastdot).equalsIgnoreCase(".3gpp")|| filePath.substring(lastdot).equalsIgnoreCase(".m4a"))) {
            return R.drawable.music;
        } else if ((filePath.substring(lastdot).equalsIgnoreCase(".pdf") || filePath.substring(lastdot).equalsIgnoreCase(".PDF"))) {
            return R.drawable.pdf;
        } else if ((filePath.substring(lastdot).equalsIgnoreCase(".docx"))) {
            return R.drawable.doc;
        } else if ((filePath.substring(lastdot).equalsIgnoreCase(".txt"))) {
            return R.drawable.text;
        } else if ((filePath.substring(lastdot).equalsIgnoreCase(".xlsx"))) {
            return R.drawable.excel;
        } else {
            return R.drawable.files;
        }
    }
}
