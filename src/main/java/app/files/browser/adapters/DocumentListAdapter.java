/*
 * Backs a list view of document URIs: getView inflates or reuses a row, then fills in its name,
 * type icon, date and size. It also attaches two click listeners built from the row's decoded
 * path. Each row's views are cached in a DocumentListHolder kept in the view's tag. Tapping the
 * row goes to FileOpenClickListener, and tapping the menu button goes to OptionsMenuClickListener,
 * which stores the popup it shows in popupMenu.
 */
package app.files.browser.adapters;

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
     * Set by OptionsMenuClickListener each time a row's menu opens, so it holds the most recently
     * shown popup.
     */
    public PopupMenu popupMenu;
    public final Context context;
    public final LayoutInflater inflater;
    public List<Uri> uris;

    @Override
    public int getCount() {
        List<Uri> list = uris;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public Object getItem(int pos) {
        List<Uri> list = uris;
        if (list != null) {
            return list.get(pos);
        }
        return null;
    }

    public DocumentListAdapter(LayoutInflater inflater, List<Uri> uris, Context context) {
        this.inflater = inflater;
        this.uris = uris;
        this.context = context;
    }

    @Override
    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "QueryPermissionsNeeded"})
    public View getView(int pos, View view, ViewGroup parent) {
        DocumentListHolder holder;
        // A row is inflated only when no view is offered for reuse; its holder goes into the tag
        // so later binds can find it.
        if (view == null) {
            DocumentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.document_list_item, parent, false);
            holder = new DocumentListHolder(binding);
            view = binding.getRoot();
            holder.view = view;
            view.setTag(holder);
        } else {
            holder = (DocumentListHolder) view.getTag();
        }
        holder.binding.setFileUri(this.uris.get(pos));
        Uri folderPath = this.uris.get(pos);
        String uri = folderPath.toString();
        File file2 = new File(uri);
        // The name is the last segment of the URI text with two escapes undone, so
        // My%20Doc%26Notes.pdf shows as My Doc&Notes.pdf.
        holder.nameView.setText(file2.getName().replace("%20", " ").replace("%26", "&"));
        // Icons are picked by substring anywhere in the name, tested in this order, and the first
        // match wins; names with none of them get the generic document icon.
        if (file2.getName().contains("pdf") || file2.getName().contains("PDF")) {
            holder.iconView.setImageResource(R.drawable.pdf);
        } else if (file2.getName().contains("docx")) {
            holder.iconView.setImageResource(R.drawable.doc);
        } else if (file2.getName().contains("xlsx")) {
            holder.iconView.setImageResource(R.drawable.excel);
        } else {
            holder.iconView.setImageResource(R.drawable.document);
        }

        String path = Uri.decode(file2.getPath().replace("file:", ""));
        // java.nio.file is only available from API 26
        if (Build.VERSION.SDK_INT >= 26) {
            Path filePath = Paths.get(path);
            String date = null;
            try {
                date = String.valueOf(Files.getLastModifiedTime(filePath));
                // FileTime prints in ISO 8601, so the first ten characters are its year, month and
                // day; if reading the time fails, date stays null.
                date = date.substring(0, 10);
            } catch (IOException e) {
                e.printStackTrace();
            }

            holder.dateView.setText(date);
            holder.sizeView.setText(FileUtils.pathSize(filePath));
        } else {
            File file = new File(path);
            holder.sizeView.setText(FileUtils.fileSize(file));
            holder.dateView.setText(FileUtils.fileDate(file));
        }

        // Listeners are made anew on every bind so a recycled row acts on its current path and
        // position, not those of its earlier item.
        holder.menuButton.setOnClickListener(new OptionsMenuClickListener(this, holder, path, pos));
        holder.itemLayout.setOnClickListener(new FileOpenClickListener(this, path, file2));
        return view;
    }

    public static class DocumentListHolder {
        public View view;
        public DocumentItemBinding binding;
        public ImageView iconView;
        public TextView nameView, sizeView, dateView;
        public ImageView menuButton;
        public LinearLayout itemLayout;


        public DocumentListHolder(DocumentItemBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
            this.iconView = binding.documentIcon;
            this.nameView = binding.documentName;
            this.sizeView = binding.documentSize;
            this.dateView = binding.documentDate;
            this.menuButton = binding.documentAction;
            this.itemLayout = binding.documentRoot;
        }
    }
}
