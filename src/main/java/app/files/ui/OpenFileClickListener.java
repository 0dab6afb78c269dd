/*
 * Opens a tapped document row by its extension, using the adapter's context to start an activity.
 * PDF files go to PdfViewActivity and text files go to OpenTxtFileActivity, each receiving the
 * decoded path under "file_path". Every other file is shared through the FileProvider with a VIEW
 * intent, and a toast appears when no installed app can handle it. The adapter, decoded path and
 * raw File are fixed when DocumentAdapter binds the row.
 */
package app.files.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

public final class OpenFileClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    /**
     * Decoded path; the raw file is used only for its name.
     */
    public final String path;
    public final File file;

    @Override
    public final void onClick(View view) {
        DocumentAdapter adapter = this.adapter;
        String path = this.path;
        File file = this.file;
        // Throws NullPointerException at once if no adapter was given.
        Objects.requireNonNull(adapter);
        // Built from the decoded path, so it names the file on disk rather than the still-escaped
        // Uri text.
        File target = new File(path);
        Intent intent;
        // The type is taken from the file's extension, compared without regard to case, and
        // "pdf" is checked before "txt".
        if (!file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            if (!file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
                // any other type goes to an external app through the file provider
                intent = new Intent("android.intent.action.VIEW", FileProvider.getUriForFile(adapter.context, "com.bravalia.allinone.onlineshopping.fileprovider", target));
                // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                // content Uri.
                intent.addFlags(1);
                // Null when no installed activity handles the VIEW intent, which takes the toast
                // branch instead of starting it.
                ComponentName handler = intent.resolveActivity(adapter.context.getPackageManager());
                Context context = adapter.context;
                if (handler != null) {
                    context.startActivity(intent);
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, adapter.context.getString(R.string.you_donnot_have_app), 0).show();
                }
            } else {
                intent = new Intent(adapter.context, OpenTxtFileActivity.class);
                intent.putExtra("file_path", path);
                adapter.context.startActivity(intent);
            }
        } else {
            intent = new Intent(adapter.context, PdfViewActivity.class);
            intent.putExtra("file_path", path);
            adapter.context.startActivity(intent);
        }
    }

    public OpenFileClickListener(DocumentAdapter adapter, String path, File file) {

          this.adapter = adapter;
      this.path = path;
       this.file = file;
    }
}
