package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.util.List;

/**
 * The share and delete steps of the viewers' floating menus, for the file now shown: a pager's
 * current page or a player's current window.
 */
public final class FileActions {

    private FileActions() {
    }

    /**
     * The item at position; null when there is nothing to act on (no list, or the pager is empty).
     */
    @Nullable
    public static Uri at(@Nullable List<Uri> uris, int position) {
        if (uris == null || position < 0 || position >= uris.size()) {
            return null;
        }
        return uris.get(position);
    }

    /**
     * The item now playing: the player was given the list, so its window index is a position in it.
     */
    @Nullable
    public static Uri at(@Nullable List<Uri> uris, @Nullable Player player) {
        if (uris == null || player == null) {
            return null;
        }
        return at(uris, player.getCurrentWindowIndex());
    }

    /**
     * Offers the file to other apps through a send chooser; type is its MIME type, e.g. "image/*".
     */
    public static void share(Fragment fragment, Uri uri, String type) {
        File file = new File(String.valueOf(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }

    /**
     * Deletes the file. On success runs close (reloads the lists the folder observers don't, and
     * closes the viewer) and toasts "kind successfully deleted."; on failure the viewer stays open
     * on the same file and the toast says "kind not deleted.".
     */
    public static void delete(Fragment fragment, Uri uri, String kind, Runnable close) {
        // Taken before the viewer closes, since a removed fragment has no context.
        Context context = fragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uri.getPath())))) {
            close.run();
            msg = kind + " successfully deleted.";
        } else {
            msg = kind + " not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
