package app.files;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File sizes and dates as text, file deletion, and the image / video thumbnail binding adapters.
 */
public class FileUtils {

    /**
     * Size of the file at path, e.g. "1.2 MB"; "0 B" when it can't be read.
     */
    public static String pathSize(Path path) {
        long size;
        try {
            size = Files.size(path);
        } catch (IOException e) {
            size = 0;
        }
        return readableSize(size);
    }

    /**
     * Size of the file, e.g. "1.2 MB"; "0 B" for a missing file.
     */
    public static String fileSize(File file) {
        return readableSize(file.length());
    }

    /**
     * Last-modified date of the file, e.g. "05 Mar 2021".
     */
    public static String fileDate(File file) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /**
     * Deletes the file and has the media store rescan its path so the entry goes away. True when
     * the file was deleted.
     */
    public static boolean deleteFile(Context context, File file) {
        boolean deleted = file.delete();
        if (deleted) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return deleted;
    }

    public static String getFileTitle(File file) {
        return file.getName();
    }

    @BindingAdapter("imageUri")
    public static void loadImage(ImageView view, Uri uri) {
        Glide.with(view.getContext()).load(uri).into(view);
    }

    /**
     * Glide decodes a frame of the video as its thumbnail.
     */
    @BindingAdapter("videoUri")
    public static void loadVideoThumbnail(ImageView view, Uri uri) {
        Glide.with(view.getContext()).load(uri).into(view);
    }

    static String readableSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        if (group >= units.length) {
            group = units.length - 1;
        }
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
