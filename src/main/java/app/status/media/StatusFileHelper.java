/*
 * Copies a file or a whole directory tree into a destination folder, and collects status image
 * files as Uris from two status folders whose paths depend on the SDK level. listImages lists each
 * folder, sorts it newest first, then keeps entries whose suffix from AppUtils.afterLast matches
 * jpg, png, jpeg or gif. Nothing is cached, so each call rescans the disk.
 */
package app.status.media;

import android.net.Uri;
import android.os.Build;

import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class StatusFileHelper {


    /**
     * dest names the parent folder, and the source's own name is appended to it: copying
     * "/a/b.jpg" to "/x" writes "/x/b.jpg". For a directory, each child is copied recursively into
     * destFile, so "/a" with child "c.png" becomes "/x/a/c.png". requireNonNull throws if list()
     * returns null for an unreadable folder.
     */
    public static void copy(final String source, final String dest) throws IOException {

        final File sourceFile = new File(source);

        final File destFile = new File(dest, sourceFile.getName());

        if (sourceFile.isDirectory()) {

            // directory
            for (final String child : Objects.requireNonNull(sourceFile.list())) {

                copy(new File(sourceFile, child).getPath(), destFile.getPath());

            }

        } else {

            // file
            if (!destFile.getParentFile().exists()) {

                destFile.getParentFile().mkdirs();
            }

            if (!destFile.exists()) {

                destFile.createNewFile();
            }

            // FileOutputStream opens without append, so an existing destination is truncated and
            // overwritten. Try-with-resources closes both channels even when the transfer throws.
            try (FileChannel input = new FileInputStream(sourceFile).getChannel();

                 FileChannel output = new FileOutputStream(destFile).getChannel()) {

                output.transferFrom(input, 0, input.size());
            }
        }
    }

    /**
     * Returns null, not an empty list, when both folders are missing, unreadable or empty. If the
     * folders hold only non-image files, it returns an empty list.
     */
    public List<Uri> listImages() {

        List<Uri> images = new ArrayList<>();

        // API 30+ reads the statuses from Android/media
        int sdk = Build.VERSION.SDK_INT;
        File whatsApp = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses"));
        File[] whatsAppImages = whatsApp.listFiles();
        if (whatsAppImages != null) {
            Arrays.sort(whatsAppImages, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // listFiles gives null for a missing or unreadable folder. Folding an empty array into
            // null lets one null check below cover all three cases.
            if (whatsAppImages.length == 0) whatsAppImages = null;
        }

        File whatsAppBusiness = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : "/WhatsApp Business/Media/.Statuses"));

        File[] business = whatsAppBusiness.listFiles();
        if (business != null) {
            Arrays.sort(business, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (business.length == 0) business = null;
        }


        if (whatsAppImages != null || business != null) {

            if (whatsAppImages != null)
                for (File f : whatsAppImages) {
                    Uri uri = Uri.fromFile(f);
                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    // equalsIgnoreCase ignores case, so the spellings listed are accepted in
                    // any case.
                    if (check.equalsIgnoreCase("jpg") || check.equalsIgnoreCase("png") || check.equalsIgnoreCase("jpeg") || check.equalsIgnoreCase("gif"))
                        images.add(uri);

                }


            // Business entries are appended after every entry of the other folder. The list is
            // therefore newest first within each folder, not across both.
            if (business != null)
                for (File f : business) {
                    Uri uri = Uri.fromFile(f);

                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    if (check.equalsIgnoreCase("jpg") || check.equalsIgnoreCase("png") || check.equalsIgnoreCase("jpeg") || check.equalsIgnoreCase("gif"))
                        images.add(uri);

                }

        } else {
            images = null;
        }

        return images;
    }

}
