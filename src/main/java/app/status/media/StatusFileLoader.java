/*
 * Scans two status folders, chosen by SDK level, and returns their image or video files as file
 * Uris. listImages and listVideos read the same folders and split the entries only by the suffix
 * that AppUtils.afterLast returns: jpg, png, jpeg and gif for images, mp4 and 3gp for videos. A
 * file with any other suffix is in neither list. Each call rescans the disk, and the constructor
 * stores nothing.
 */
package app.status.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatusFileLoader {

   /**
    * The Context argument is accepted but not kept, so the loader holds no reference to it.
    */
   public StatusFileLoader(Context app) {
    }

    /**
     * Results come as one block per folder, each sorted by last-modified time descending. With
     * regular files b (newer) and a, and a business file c, the order is b, a, c even when c is
     * the newest.
     */
    public List<Uri> listImages() {
        // API 30+ reads the statuses from Android/media
        int sdk = Build.VERSION.SDK_INT;
        File whatsApp = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses"));
        File[] whatsAppImages = whatsApp.listFiles();
        if (whatsAppImages != null) {
            Arrays.sort(whatsAppImages, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // Null here stands for a missing, unreadable or empty folder alike, because listFiles
            // returns null in the first two cases.
            if (whatsAppImages.length == 0) whatsAppImages = null;
        }

        File whatsAppBusiness = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : "/WhatsApp Business/Media/.Statuses"));

        File[] business = whatsAppBusiness.listFiles();
        if (business != null) {
            Arrays.sort(business, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (business.length == 0) business = null;
        }


        // Stays null when neither folder has any entry. StatusMediaViewModel passes that null
        // straight into its LiveData.
        List<Uri> images = null;

        if (whatsAppImages != null || business != null) {

            // The list is allocated only once some folder has entries. A folder full of non-image
            // files therefore still yields an empty list, not null.
            images = new ArrayList<>();

            if (whatsAppImages != null)
                for (File f : whatsAppImages) {
                    Uri uri = Uri.fromFile(f);
                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    // The comparison ignores case, so these extensions match in any case.
                    if (check.equalsIgnoreCase("jpg") || check.equalsIgnoreCase("png") || check.equalsIgnoreCase("jpeg") || check.equalsIgnoreCase("gif"))
                        images.add(uri);

                }


            if (business != null)
                for (File f : business) {
                    Uri uri = Uri.fromFile(f);

                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    if (check.equalsIgnoreCase("jpg") || check.equalsIgnoreCase("png") || check.equalsIgnoreCase("jpeg") || check.equalsIgnoreCase("gif"))
                        images.add(uri);

                }

        }

        return images;
    }

    /**
     * Uses the same scan and null rules as listImages, with the suffix test limited to mp4 and
     * 3gp.
     */
    public List<Uri>  listVideos(){


        // API 30+ reads the statuses from Android/media
        int sdk = Build.VERSION.SDK_INT;
        File whatsApp = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses"));
        File[] whatsAppVideos = whatsApp.listFiles();
        if (whatsAppVideos != null) {
            Arrays.sort(whatsAppVideos, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (whatsAppVideos.length == 0) whatsAppVideos = null;
        }

        File whatsAppBusiness = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : "/WhatsApp Business/Media/.Statuses"));


        File[] business = whatsAppBusiness.listFiles();
        if (business != null) {
            Arrays.sort(business, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (business.length == 0) business = null;
        }


        List<Uri> videos = null;

        if (whatsAppVideos != null || business != null) {

            videos = new ArrayList<>();

            if (whatsAppVideos != null)
                for (File f : whatsAppVideos) {
                    Uri uri = Uri.fromFile(f);
                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    // Because equalsIgnoreCase ignores case, an uppercase extension is matched too.
                    if (check.equalsIgnoreCase("mp4") || check.equalsIgnoreCase("3gp"))
                        videos.add(uri);

                }


            // The business block is appended after the regular block, which keeps the per-folder
            // order.
            if (business != null)
                for (File f : business) {
                    Uri uri = Uri.fromFile(f);

                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    if (check.equalsIgnoreCase("mp4") || check.equalsIgnoreCase("3gp"))
                        videos.add(uri);

                }

        }

        return videos;
    }
}
