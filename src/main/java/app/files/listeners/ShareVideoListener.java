/*
 * Shares the file at PlayVideoActivity's videoUrl with another app through an ACTION_SEND intent
 * carrying a FileProvider content URI. The intent is started only when some activity can handle
 * it; otherwise the click does nothing.
 */
package app.files.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import app.util.AppUtils;

import java.io.File;

public final class ShareVideoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity=this.activity;

        Uri imgUri = Uri.parse(activity.videoUrl);
        File file=new File(String.valueOf(imgUri.getPath()));
        Intent intent=new Intent(Intent.ACTION_SEND);
        // The file's own type from its extension; video/* where none is known.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(AppUtils.afterLast(file.getName(), ".", 1));
        intent.setType(type != null ? type : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        // Lets the receiving app read the content URI without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public final PlayVideoActivity activity;

    public ShareVideoListener(PlayVideoActivity activity) {
        this.activity=activity;
    }
}
