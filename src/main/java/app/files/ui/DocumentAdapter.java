/*
 * Fills a list with one row per document Uri, showing its name, a type icon, its size and, on
 * newer platforms, its last-modified date. Each getView call reuses or inflates a data-bound row,
 * caches its views in a DocumentViewHolder, and turns the Uri into a decoded file path. Fresh
 * PopupMenuClickListener and OpenFileClickListener objects are attached on every bind, carrying
 * this adapter, that path and the position. Those listeners read the shared context and popupMenu
 * fields from here.
 */
package app.files.ui;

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

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.DocumentItemBinding;
import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class DocumentAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Replaced by PopupMenuClickListener each time a row's menu button is tapped; it holds only
     * the latest menu.
     */
    public PopupMenu popupMenu;
    /**
     * May be null; getCount then reports zero rows, so getView is never asked for a position.
     */
    public List<Uri> items;

    public DocumentAdapter(LayoutInflater inflater, List<Uri> items, Context context) {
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
        return 0;
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "QueryPermissionsNeeded"})
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        DocumentViewHolder holder;

        // A null convertView means no row can be recycled; otherwise the holder stored in the
        // row's tag is reused.
        if (convertView == null) {

            DocumentItemBinding binding = (DocumentItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.document_list_item, parent, false);
            holder = new DocumentViewHolder(binding);
            holder.root = binding.getRoot();
            holder.root.setTag(holder);
        } else {
            holder = (DocumentViewHolder) convertView.getTag();
        }

        holder.binding.setFileUri(items.get(position));


        Uri uri = items.get(position);
        // The File is built from the full Uri string, so its name is the last segment with escapes
        // still present.
        File file = new File(uri.toString());
        String name = file.getName();
        // Only "%20" and "%26" are turned back into a space and "&"; other escapes are shown as
        // they are.
        holder.title.setText(name.replace("%20", " ").replace("%26", "&"));
        // Matches by substring, not by ending, and PDF wins first, so "pdf_notes.docx" gets the
        // PDF icon.
        if(file.getName().contains("pdf")||file.getName().contains("PDF") ){
            holder.thumbnail.setImageResource(R.drawable.pdf);

        }else if(file.getName().contains("docx")){
            holder.thumbnail.setImageResource(R.drawable.doc);

        }else if(file.getName().contains("xlsx")){
            holder.thumbnail.setImageResource(R.drawable.excel);

        }else{
            holder.thumbnail.setImageResource(R.drawable.document);
        }
        String tempPath = Uri.decode(file.getPath().replace("file:",""));
        String s;
        // java.nio.file exists only from API 26; older devices fall back to File and the date view
        // is not written.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            Path path = Paths.get(tempPath+"");
            String date = null;
            try {
                // FileTime.toString is ISO 8601, so the first ten characters form the date.
                date = String.valueOf(Files.getLastModifiedTime(path));
                // keep only the yyyy-MM-dd part
                date = date.substring(0, 10);


            } catch (IOException e) {
                // On failure date stays null and that is what the date view receives.
                e.printStackTrace();
            }
            holder.date.setText(date);
                s =  FileUtils.pathSize(path);
        }else {
            File dir = new File(tempPath);
            s = FileUtils.fileSize(dir);
        }

        holder.info.setText(s);
        // Listeners are rebuilt per bind so a recycled row never keeps another row's path or
        // position.
        holder.menuButton.setOnClickListener(new PopupMenuClickListener(this, holder, tempPath, position));

        holder.itemLayout.setOnClickListener(new OpenFileClickListener(DocumentAdapter.this, tempPath, file));

        return holder.root;
    }

    /**
     * Caches the binding's views so a recycled row is filled without looking them up again.
     */
    public static class DocumentViewHolder {
        public DocumentItemBinding binding;
        public View root;
        public ImageView thumbnail, menuButton;
        public TextView title, info, date;
        public LinearLayout itemLayout;

        public DocumentViewHolder(DocumentItemBinding itemView) {
            root = itemView.getRoot();
            binding = itemView;
            thumbnail = itemView.documentIcon;
            title = itemView.documentName;
            info = itemView.documentSize;
            date = itemView.documentDate;
            menuButton = itemView.documentAction;
            itemLayout = itemView.documentRoot;
        }
    }
}
