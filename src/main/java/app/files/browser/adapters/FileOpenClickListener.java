/*
 * Opens a document row when it is tapped. PDF and text files go to in-app viewer activities with
 * the path in the file_path extra, and any other type is offered to outside apps through a content
 * URI.
 */
package app.files.browser.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;

import java.io.File;
import java.util.Locale;

public final class FileOpenClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final String path;
    /**
     * Built from the raw URI text and used only for the type test, while path, the decoded file
     * path, is what gets opened.
     */
    public final File file;

    public FileOpenClickListener(DocumentListAdapter adapter, String path, File file) {
        this.adapter = adapter;
        this.path = path;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        File file2 = new File(path);
        // The type is taken from the file's extension, compared without regard to case, and
        // "pdf" is checked before "txt".
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            intent = new Intent(adapter.context, PdfViewActivity.class);
        } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
            intent = new Intent(adapter.context, OpenTxtFileActivity.class);
        }

        if (intent != null) {
            intent.putExtra("file_path", path);
            adapter.context.startActivity(intent);
        } else {
            // Other file types are handed to an external viewer app
            Intent openIntent = new Intent(Intent.ACTION_VIEW);
            // A content URI from FileProvider is used instead of the bare path, together with a
            // read grant so the receiving app may open it.
            Uri fileUri = FileProvider.getUriForFile(adapter.context, "com.bravalia.allinone.onlineshopping.fileprovider", file2);
            openIntent.setData(fileUri);
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // resolveActivity is null when no installed app accepts the intent, and then a short
            // toast is shown instead of starting anything.
            if (openIntent.resolveActivity(adapter.context.getPackageManager()) != null) {
                adapter.context.startActivity(openIntent);
            } else {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.you_donnot_have_app), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
