/*
 * Click handler that opens a document path in another app. It wraps the file in a FileProvider
 * content Uri and sends an ACTION_VIEW intent that grants read access. If no installed app can
 * handle the intent, it shows a short toast instead.
 */
package app.files.document.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;

import java.io.File;

public final class FileOpenListener implements View.OnClickListener {
    

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DocumentListAdapter adapter = this.adapter;
        String path = this.path;

        File dataFile = new File(path);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured roots for this authority.
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(adapter.context, "com.bravalia.allinone.onlineshopping.fileprovider", dataFile));
        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content Uri.
        intent.addFlags(1);
        // 268435456 (0x10000000) is FLAG_ACTIVITY_NEW_TASK, which is required when starting an
        // activity from a non-Activity context.
        intent.addFlags(268435456);
        // Without this check, startActivity would throw ActivityNotFoundException when no app
        // matches.
        if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
            adapter.context.startActivity(intent);
            return;
        }
        Context context = adapter.context;
        Toast.makeText(context, context.getString(R.string.you_donnot_have_app), Toast.LENGTH_SHORT).show();
    }

    public FileOpenListener(DocumentListAdapter documentListAdapter, String path) {
        this.adapter = documentListAdapter;
        this.path = path;
    }
    public final DocumentListAdapter adapter;
    public final String path;
}
