/*
 * Feeds a list view with one row per document Uri, showing a display name, a type icon, size and
 * modification date. getView reuses rows through a ViewHolder kept in the view tag, turns each Uri
 * into a decoded file system path, and reads size and date with java.nio from API 26 on, or with
 * FileUtils File helpers before that. Each bind attaches a menu listener and an open listener that
 * carry the row's path.
 */
package app.docs.adapter;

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

public class DocumentAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * May be null, and getCount then reports no rows; getView indexes it directly for positions
     * below getCount.
     */
    public List<Uri> documents;
    public final Context context;
    /**
     * Picks the icon rule in getView: "All" chooses by file name, "Pdf", "Doc", "Txt" and "Excel"
     * force one icon, and any other value sets none, so a recycled row keeps its old icon.
     */
    public final String fileType;

    public static class ViewHolder {

        public View root;
        public LinearLayout openLayout;
        public ImageView icon;
        public ImageView menuButton;
        public TextView name;
        public TextView info;
        public TextView date;
        public DocumentItemBinding binding;


        public ViewHolder(DocumentItemBinding binding){
            root = binding.getRoot();
            this.binding = binding;
            icon = binding.documentIcon;
            name = binding.documentName;
            info = binding.documentSize;
            date = binding.documentDate;
            menuButton = binding.documentAction;
            openLayout = binding.documentRoot;
        }
    }

    public DocumentAdapter(LayoutInflater inflater, final List<Uri>  documents,
                           final Context context, final String fileType){
        this.inflater = inflater;
        this.documents = documents;
        this.context = context;
        this.fileType = fileType;
    }

    @Override
    public int getCount() {
        return documents != null ? documents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return documents != null ? documents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * ShowMenuListener replaces this on every menu tap, so it holds the latest menu.
     */
    public PopupMenu popupMenu;

    @SuppressLint({"SetTextI18n", "NonConstantResourceId", "QueryPermissionsNeeded"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflated with attachToRoot false because the list attaches the row itself; the tag keeps
        // the holder for reuse.
        if(convertView == null){
            DocumentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.document_list_item,
                    parent,false);
            holder = new ViewHolder(binding);
            convertView = holder.root;
            convertView.setTag(holder);
        }else holder = (ViewHolder) convertView.getTag();

        holder.binding.setFileUri(documents.get(position));

        final Uri path = documents.get(position);
        final File file = new File(path.toString());

        holder.name.setText(file.getName().replace("%20"," ")
                .replace("%26","&"));

            switch (fileType){
                case "All":
                    // Substrings match anywhere in the name, first hit wins in the order pdf,
                    // docx, xlsx, txt, so "notes.txt.pdf" gets the PDF icon and "a.Pdf" gets the
                    // generic one.
                    if(file.getName().contains("pdf") || file.getName().contains("PDF"))  holder.icon.setImageResource(R.drawable.pdf);

                    else if(file.getName().contains("docx")) holder.icon.setImageResource(R.drawable.doc);

                    else if(file.getName().contains("xlsx")) holder.icon.setImageResource(R.drawable.excel);

                    else if(file.getName().contains("txt")) holder.icon.setImageResource(R.drawable.text);

                    else holder.icon.setImageResource(R.drawable.document);

                    break;
                
                case "Pdf":
                    holder.icon.setImageResource(R.drawable.pdf);
                    break;

                case "Doc":
                    holder.icon.setImageResource(R.drawable.doc);
                    break;

                case "Txt":
                    holder.icon.setImageResource(R.drawable.text);
                    break;

                case "Excel":
                    holder.icon.setImageResource(R.drawable.excel);
                    break;


            }



            String filePath = Uri.decode(file.getPath().replace("file:",""));

        // Files and Paths exist only from API 26, so older releases take the File-based helpers.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            final Path pathFile = Paths.get(filePath);
            String sDate = null;
            try {
                // FileTime's ISO 8601 text starts with yyyy-MM-dd, so ten characters keep the day
                // only.
                String date = String.valueOf(Files.getLastModifiedTime(pathFile));
                sDate = date.substring(0,10);

                } catch (IOException e) {
                e.printStackTrace();
                }
            // When reading the time failed, sDate is still null and the view shows empty text.
            holder.date.setText(sDate);
            holder.info.setText(FileUtils.pathSize(pathFile));

        }

        else {
            final File file1 = new File(filePath);
            holder.info.setText(FileUtils.fileSize(file1));
            holder.date.setText(FileUtils.fileDate(file1));

        }
            // New listeners on each bind stop a recycled row from acting on a previous row's path.
            holder.menuButton.setOnClickListener(new ShowMenuListener(this, holder, filePath,position));

            holder.openLayout.setOnClickListener(new OpenFileListener(this, filePath, file));


        return holder.root;
    }

}
