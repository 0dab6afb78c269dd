/*
 * Opens a tapped document row. PDF, text, image and media files go to in-app activities, with the
 * decoded path passed as an extra. Any other file is offered to the system as a content URI
 * through FileProvider. The file name is tested on the raw URI-derived File, while the path that
 * is passed on is the decoded filePath.
 */
package app.files.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import java.io.File;
import java.util.Locale;

public final class FileOpenListener implements View.OnClickListener {

    public final DocumentListAdapter adapter;

    /**
     * Decoded filesystem path, used both as the intent extra and for the FileProvider URI.
     */
    public final String filePath;
    /**
     * Built from the raw URI string, so its name may still hold escapes. It is used only for
     * matching the type.
     */
    public final File file;

    public FileOpenListener(DocumentListAdapter adapter, String filePath, File file) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        File pathFile = new File(filePath);

        Intent intent;
        // The PDF, text and image viewers read "file_path", and the player reads "video_url".
        String extraKey = null;

        // PDF and text are matched by extension, without regard to case; the other types by
        // substring anywhere in the name. The first match wins, so "notes.txt.pdf" opens in the
        // PDF viewer.
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            intent = new Intent(adapter.context, PdfViewActivity.class);
            extraKey = "file_path";
        } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
            intent = new Intent(adapter.context, OpenTxtFileActivity.class);
            extraKey = "file_path";
        } else  if (file.getName().contains("jpg") || file.getName().contains("webp") || file.getName().contains("png")) {
            // The match is case-sensitive and can fall anywhere in the name, so "jpg_list.doc"
            // also opens here.
            intent = new Intent(adapter.context, ImageViewActivity.class);
            extraKey = "file_path";
        } else if (file.getName().contains(".mp4") || file.getName().contains(".3gp") || file.getName().contains(".webm") || file.getName().contains(".mp3")) {
            // Audio files ending in ".mp3" are sent to the same player as video.
            intent = new Intent(adapter.context, PlayVideoActivity.class);
            extraKey = "video_url";
        } else {
            // getUriForFile throws IllegalArgumentException for a path outside the roots
            // configured for that authority.
            @SuppressLint("QueryPermissionsNeeded")
            Intent pIntent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(adapter.context, "com.bravalia.allinone.onlineshopping.fileprovider", pathFile));
            // Lets the receiving app read the content URI without holding storage permission.
            pIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no installed app handles the type, a toast is shown instead of starting an
            // activity that would fail.
            if (pIntent.resolveActivity(adapter.context.getPackageManager()) != null) {
                adapter.context.startActivity(pIntent);
            } else {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.you_donnot_have_app), Toast.LENGTH_SHORT).show();
            }
            // This branch has already started its own intent, so the shared extra and start below
            // are skipped.
            return;
        }

        intent.putExtra(extraKey, filePath);
        adapter.context.startActivity(intent);
    }
}
