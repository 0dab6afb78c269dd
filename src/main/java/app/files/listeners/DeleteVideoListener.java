/*
 * Deletes the file at PlayVideoActivity's videoUrl through FileUtils.deleteFile. On success the
 * activity finishes and a short toast confirms it; on failure a long toast reports it and the
 * player stays open.
 */
package app.files.listeners;

import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import java.io.File;

public final class DeleteVideoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity=this.activity;
        // videoUrl is used as a plain filesystem path here, with no URI parsing.
        File file = new File(activity.videoUrl);

        if (FileUtils.deleteFile(activity.getApplicationContext(),file)) {
            // Successfully deleted
            activity.finish();
            Toast.makeText(activity.getApplicationContext(), "Video successfully deleted.", Toast.LENGTH_SHORT).show();
        } else {
            // Failed to delete
            Toast.makeText(activity.getApplicationContext(), "Video not deleted.", Toast.LENGTH_LONG).show();
        }
    }

    public final PlayVideoActivity activity;

    public DeleteVideoListener(PlayVideoActivity activity) {
        this.activity=activity;
    }
}
