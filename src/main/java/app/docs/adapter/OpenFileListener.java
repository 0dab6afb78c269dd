/*
 * Opens a tapped document row: names ending in .pdf or .txt, in any case, launch the app's own
 * viewer activities with the decoded path as the "file_path" extra, and any other file goes to
 * outside apps through an ACTION_VIEW intent. Path and File are captured when the row is bound;
 * the adapter supplies the Context.
 */
package app.docs.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;

import java.io.File;
import java.util.Locale;

public final class OpenFileListener implements View.OnClickListener {
   public final DocumentAdapter adapter;
    public final String path;
    public final File file;

    public OpenFileListener(final DocumentAdapter adapter, final String path, final File file){
         this.adapter = adapter;
         this.path = path;
         this.file = file;
    }

    @Override
    public final void onClick(View v) {
        final DocumentAdapter adapter = this.adapter;
        final String path = this.path;

        final File file = this.file;

        // Built from the decoded path because FileProvider needs the real on-disk location; the
        // captured File still holds the "file:" prefix and escapes.
        File files = new File(path);

        // The type is taken from the file's extension, compared without regard to case, and
        // "pdf" is checked before "txt".
        if(file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")){
            final Intent i = new Intent(adapter.context, PdfViewActivity.class);
            i.putExtra("file_path",path);
            adapter.context.startActivity(i);

        }
        else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")){
            final Intent i = new Intent(adapter.context, OpenTxtFileActivity.class);
            i.putExtra("file_path",path);
            adapter.context.startActivity(i);

        }else{
            // The authority must match a declared provider whose paths cover this file, or
            // getUriForFile throws IllegalArgumentException.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    FileProvider.getUriForFile(adapter.context, "com.bravalia.allinone.onlineshopping.fileprovider", files));

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null result means no installed app handles the intent, so the user gets a toast
            // instead of a failed launch.
            ComponentName cn = intent.resolveActivity(adapter.context.getPackageManager());
            if (cn == null)
                Toast.makeText(adapter.context,adapter.context.getString(R.string.you_donnot_have_app), Toast.LENGTH_SHORT).show();
            else
                adapter.context.startActivity(intent);

        }


    }
}
