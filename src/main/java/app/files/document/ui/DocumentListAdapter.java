/*
 * List adapter that shows one row per document Uri and reuses row views through a holder kept in
 * each row's tag. For each position it turns the Uri text into a decoded filesystem path. It then
 * fills the name, a fixed zip icon, the size and the date. Finally it attaches a menu listener and
 * an open listener that both receive that path. The popupMenu field is shared with
 * FileMenuListener, which stores the latest popup there.
 */
package app.files.document.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.DocumentItemBinding;
import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class DocumentListAdapter extends BaseAdapter {

    public final LayoutInflater inflater;

    /**
     * May be null. getCount then reports 0 and getItem returns null.
     */
    public List<Uri> uris;

    public final Context context;
    /**
     * Written by FileMenuListener on each menu-button click and holds only the most recent popup.
     */
    public PopupMenu popupMenu;

    public DocumentListAdapter(LayoutInflater layoutInflater, List<Uri> list, Context context) {
        this.inflater = layoutInflater;
        this.uris = list;
        this.context = context;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List<Uri> list = this.uris;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        List<Uri> list = this.uris;
        if (list != null) {
            return list.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override // android.widget.Adapter
    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "QueryPermissionsNeeded"})
    public View getView(int position, View convertView, ViewGroup parent) {
        DocumentViewHolder holder;
        // New rows are inflated through data binding and keep their holder as the root tag.
        // Recycled rows read the holder back from that tag.
        if (convertView == null) {
            DocumentItemBinding binding = (DocumentItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.document_list_item, parent, false);
            holder = new DocumentViewHolder(binding);
            holder.rootView = binding.getRoot();
            holder.rootView.setTag(holder);
        } else {
            holder = (DocumentViewHolder) convertView.getTag();
        }
        holder.binding.setFileUri(this.uris.get(position));
        Uri uri = this.uris.get(position);

        File file = new File(uri.toString());
        // Only %20 becomes a space in the label. For example, "a%20b%2Bc.zip" shows as "a
        // b%2Bc.zip".
        holder.nameText.setText(file.getName().replace("%20", " "));

        if (file.getName().contains("rar")) {

        } else if (file.getName().contains("zip")) {

        }
        // Every row gets the zip icon, whatever its name contains.
        holder.iconView.setImageResource(R.drawable.zip);

        // Turns the Uri text into a plain path, e.g. "file:/sdcard/a%20b.zip" becomes "/sdcard/a
        // b.zip". Every escape is decoded.
        String path = file.getPath().replace("file:", "");
        String path2 = Uri.decode(path);
        // From API 26, size and date come from java.nio. Otherwise they come from the File-based
        // helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path p = Paths.get(path2);
            String date = null;
            try {
                // FileTime's text is ISO-8601, so its first ten characters are the year-month-day
                // part. An IOException leaves date null, and the date field is then set to null.
                date = String.valueOf(Files.getLastModifiedTime(p));
                date = date.substring(0, 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.dateText.setText(date);
            holder.sizeText.setText(FileUtils.pathSize(p));
        } else {

            File f = new File(path2);
            String size = FileUtils.fileSize(f);
            holder.sizeText.setText(size);
            holder.dateText.setText(FileUtils.fileDate(f));
        }

        // Listeners are rebuilt on every bind, so a recycled row acts on its current path and
        // position.
        holder.menuButton.setOnClickListener(new FileMenuListener(this, holder, path2, position));
        holder.openButton.setOnClickListener(new FileOpenListener(this, path2));
        return holder.rootView;
    }

    /**
     * Caches one row's binding views. openButton is the binding's documentRoot layout, so clicks
     * on it open the file.
     */
    public static class DocumentViewHolder {
        public ImageView iconView;
        public DocumentItemBinding binding;
        public ImageView menuButton;
        public TextView dateText;
        public LinearLayout openButton;
        public TextView sizeText;
        public TextView nameText;
        public View rootView;

        public DocumentViewHolder(DocumentItemBinding bind) {
              rootView = bind.getRoot();
            this.binding = bind;

            this.iconView = bind.documentIcon;
            this.nameText = bind.documentName;
            this.sizeText = bind.documentSize;
            this.dateText = bind.documentDate;
            this.menuButton = bind.documentAction;
            this.openButton = bind.documentRoot;
        }
    }

}
