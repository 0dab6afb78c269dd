/*
 * Lists document files in a ListView, showing for each row its name, a type icon, its size and
 * last-modified date, and a menu button. The adapter holds the URI list the caller supplies and
 * turns each URI into a decoded file path in getView. That path is passed to FileMenuListener and
 * FileOpenListener, which are created again on every bind. FileMenuListener writes its popup back
 * into this adapter's popupMenu field, which is the state the two share.
 */
package app.files.adapters;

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

    /**
     * Left as the caller supplied it and read on every call, so changing it and then notifying the
     * adapter changes what is shown. A null list gives zero rows.
     */
    public List<Uri> uris;
    public final LayoutInflater inflater;
    /**
     * Set by FileMenuListener each time a row's menu is opened, so it holds only the most recently
     * shown popup.
     */
    public PopupMenu popupMenu;
    public final Context context;

    public DocumentListAdapter(LayoutInflater inflater, List<Uri> uris, Context context) {
        this.inflater = inflater;
        this.uris = uris;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (uris != null) {
            return uris.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (uris != null) {
            return uris.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "QueryPermissionsNeeded"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DocumentListAdapter.DocumentViewHolder holder;

        if (convertView == null) {
            // Inflated with attachToRoot false, so the ListView adds the row itself. The holder is
            // stored as the root's tag so that a recycled convertView can give it back.
            DocumentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.document_list_item, parent, false);
            holder = new DocumentListAdapter.DocumentViewHolder(binding);
            holder.rootView = binding.getRoot();
            holder.rootView.setTag(holder);
        } else {
            holder = (DocumentListAdapter.DocumentViewHolder) convertView.getTag();
        }

        // A recycled row keeps its old holder, so every field below is reset here for the new
        // position.
        holder.binding.setFileUri(uris.get(position));
        String pathName;
        Uri file = uris.get(position);
        // Treats the whole URI string as a path, so getName returns the text after its last slash,
        // still percent-encoded.
        File pathFile = new File(file.toString());
        // Only %20 and %26 are undone for display: "my%20notes%26x.pdf" shows as "my notes&x.pdf",
        // while any other escape stays as it is.
        String fileName = pathFile.getName().replace("%20", " ").replace("%26", "&");
        holder.nameText.setText(fileName);

        // The checks find the text anywhere in the name, are case-sensitive and run in order.
        // "a.pdf.docx" gets the PDF icon, and "A.PDF" falls through to the generic icon.
        if (pathFile.getName().contains("pdf")) {
            holder.thumbnail.setImageResource(R.drawable.pdf);
        } else if (pathFile.getName().contains("docx")) {
            holder.thumbnail.setImageResource(R.drawable.doc);
        } else if (pathFile.getName().contains("xlsx")) {
            holder.thumbnail.setImageResource(R.drawable.excel);
        } else {
            holder.thumbnail.setImageResource(R.drawable.document);
        }

        pathName = Uri.decode(pathFile.getPath().replace("file:", ""));
        String fileSize;
        String lastModified;

        // API 26 and later read the size and date through java.nio. Older versions go through the
        // File-based helpers in FileUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path path = Paths.get(pathName);
            try {
                lastModified = String.valueOf(Files.getLastModifiedTime(path));
                // FileTime's text is ISO 8601, so its first ten characters are the year-month-day
                // part. If reading the time fails, null is passed on and the date view shows empty
                // text.
                lastModified = lastModified.substring(0, 10);
            } catch (IOException e) {
                lastModified = null;
                e.printStackTrace();
            }
            holder.dateText.setText(lastModified);
            fileSize = FileUtils.pathSize(path);

            holder.sizeText.setText(fileSize);
        } else {

            File path = new File(pathName);
            fileSize = FileUtils.fileSize(path);
            lastModified = FileUtils.fileDate(path);

            holder.sizeText.setText(fileSize);
            holder.dateText.setText(lastModified);
        }

        // New listeners are made on every bind so that a recycled row acts on its current path and
        // position, not on those of the file it showed before.
        holder.menuButton.setOnClickListener(new FileMenuListener(this, holder, pathName, position));
        holder.actionsLayout.setOnClickListener(new FileOpenListener(this, pathName, pathFile));

        return holder.rootView;
    }

    /**
     * Caches the views of one row's binding so that rebinding does not look them up again.
     */
    public static class DocumentViewHolder {
        public View rootView;
        public DocumentItemBinding binding;
        public ImageView thumbnail, menuButton;
        public TextView nameText, sizeText, dateText;
        public LinearLayout actionsLayout;

        public DocumentViewHolder(DocumentItemBinding binding) {
            this.rootView = binding.getRoot();
            this.binding = binding;
            this.thumbnail = binding.documentIcon;
            this.nameText = binding.documentName;
            this.sizeText = binding.documentSize;
            this.dateText = binding.documentDate;
            this.menuButton = binding.documentAction;
            this.actionsLayout = binding.documentRoot;
        }
    }
}
