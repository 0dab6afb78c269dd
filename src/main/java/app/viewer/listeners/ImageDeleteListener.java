/*
 * Deletes the image shown in ImageViewActivity when the delete control is tapped. It calls
 * FileUtils.deleteFile with the application context, closes the viewer only if that returns true,
 * and shows a toast with the result in either case.
 */
package app.viewer.listeners;

import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import app.files.FileUtils;

import java.io.File;

public final class ImageDeleteListener implements View.OnClickListener {

    public final ImageViewActivity activity;
    public final String filePath;

    public ImageDeleteListener(ImageViewActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        String msg;
        // The application context is passed so that the call does not depend on the activity,
        // which may be finishing.
        if (FileUtils.deleteFile(activity.getApplicationContext(), new File(filePath))) {
            // The viewer is closed only on success, since there would be nothing left to show. On
            // failure it stays open.
            activity.finish();
            msg = "Image successfully deleted.";
        } else {
            msg = "Image not deleted.";
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
