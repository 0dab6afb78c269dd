/*
 * Handles a click on a storage list row, reading the clicked path from StorageActivity's pathList
 * at the same position, so that list must follow the adapter's order. Directories are loaded into
 * the same activity and named in its title. Files are dispatched by extension. Images, audio,
 * video, PDF and text open in the app's own viewer activities with a slide transition, any other
 * extension goes to an external app through ACTION_VIEW, and a path without a dot only shows a
 * toast.
 */
package app.files.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import java.io.File;

/**
 * Class for when item in list is clicked.
 *
 * If it is a directory, navigate to the directory.
 * If it is a file, then let the application handle the file
 *
 */
public final class StorageItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        StorageActivity storageActivity = this.storageActivity;
        File clickedFile = new File(storageActivity.pathList.get(position));
        if (clickedFile.isDirectory()) {
            // Reloads the list in place instead of starting a new activity; the title is set
            // afterwards.
            storageActivity.loadDirectory(clickedFile.toString());

            // A directory named exactly 0, such as /storage/emulated/0, shows the storage string
            // instead of its own name.
            if (clickedFile.getName().equals("0")) {
                storageActivity.binding.titleText.setText(R.string.storage);
            } else {
                storageActivity.binding.titleText.setText(clickedFile.getName());
            }

        } else {
            // Taken from the whole absolute path, so /sdcard/a.b/readme gives .b/readme, which
            // matches no viewer and falls to the ACTION_VIEW branch.
            int lastdot = clickedFile.getAbsolutePath().lastIndexOf(".");
            if (lastdot != -1) {
                Intent intent;
                // Image extensions are compared without case; .webp opens here even though the
                // list row shows it with the generic icon.
                if (clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".png") || clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".jpg") || clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".jpeg") || clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".webp") || clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".gif")) {

                    intent = new Intent(storageActivity.getApplicationContext(), ImageViewActivity.class);
                    intent.putExtra("file_path", clickedFile.getAbsolutePath());
                    storageActivity.startActivity(intent);
                    // Called right after startActivity, so the slide replaces the default
                    // animation of this transition.
                    storageActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }else if (clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".mp3") ||
                        clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".3gpp") || clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".m4a") ) {
                    // Audio files also open in PlayVideoActivity, passed under the same video_url
                    // extra as videos.
                    intent = new Intent(storageActivity.getApplicationContext(), PlayVideoActivity.class);
                    intent.putExtra("video_url", clickedFile.getAbsolutePath());
                    storageActivity.startActivity(intent);
                    storageActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else if (clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".mp4") ||
                        clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".3gp") ||
                        clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".webm")|| clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".mkv")) {
                    intent = new Intent(storageActivity.getApplicationContext(), PlayVideoActivity.class);
                    intent.putExtra("video_url", clickedFile.getAbsolutePath());
                    storageActivity.startActivity(intent);
                    storageActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                } else if (clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".pdf") ||
                        clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".PDF")) {
                    intent = new Intent(storageActivity.getApplicationContext(), PdfViewActivity.class);
                    intent.putExtra("file_path", clickedFile.getAbsolutePath());
                    storageActivity.startActivity(intent);
                    storageActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                } else if (clickedFile.getAbsolutePath().substring(lastdot).equalsIgnoreCase(".txt")) {

                    intent = new Intent(storageActivity.getApplicationContext(), OpenTxtFileActivity.class);
                    intent.putExtra("file_path", clickedFile.getAbsolutePath());
                    storageActivity.startActivity(intent);
                    storageActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {

                    // Unmatched extensions are opened by another app through a content URI from
                    // the app's FileProvider. The authority string must match the provider the app
                    // declares, and getUriForFile throws IllegalArgumentException for a file
                    // outside its configured paths.
                    intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(storageActivity.getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", clickedFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    PackageManager pm = storageActivity.getPackageManager();
                    // resolveActivity returns null when no installed app accepts the intent;
                    // starting it then would throw ActivityNotFoundException, so a toast is shown
                    // instead.
                    if (intent.resolveActivity(pm) != null) {
                        storageActivity.startActivity(intent);
                    } else {
                        Toast.makeText(storageActivity.getApplicationContext(), storageActivity.getString(R.string.you_donnot_have_app), Toast.LENGTH_SHORT).show();
                    }
                }
            }else
                Toast.makeText(storageActivity, "Can't preview this type of file.", Toast.LENGTH_SHORT).show();
        }
    }

    public final StorageActivity storageActivity;

    public StorageItemClickListener(StorageActivity storageActivity) {
        this.storageActivity=storageActivity;
    }
}
