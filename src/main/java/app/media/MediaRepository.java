/*
 * Collects image file Uris from a fixed set of folders under the path that AppUtils.buildPath
 * builds. These are DCIM/Camera, Download, two chat-app image folders whose location changes on
 * API 30 and later, one more chat-app images folder, Pictures/Screenshots and DCIM/Screenshots.
 * Each listing is first sorted newest first, and an empty listing is treated like a missing
 * folder. The listings are then filtered by extension and appended in a fixed order into one list.
 * The constructor keeps nothing, so every loadMedia call reads the disk again.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MediaRepository {

    public MediaRepository(Context context){

    }


    /**
     * Returns null when every folder is missing or empty. Otherwise it returns a list that can
     * still be empty if no file has a matching extension. The list is appended in this order:
     * files, files1, files2, files8, oppoScreenshots, miScreenshots, then telegramFiles.
     */
    public List<Uri> loadMedia() {

        File folder = new File(AppUtils.buildPath(new StringBuilder(), "/DCIM/Camera"));
        // listFiles returns null when the folder does not exist or cannot be listed; both that
        // case and an empty folder end up as null here.
        File[] files = folder.listFiles();
        if (files != null) {
            // LASTMODIFIED_REVERSE puts the most recently modified file first.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length == 0) {
                files = null;
            }
        }

        File folder1 = new File(AppUtils.buildPath(new StringBuilder(), "/Download"));
        File[] files1 = folder1.listFiles();
        if (files1 != null) {
            Arrays.sort(files1, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files1.length == 0) {

                files1 = null;

            }

        }
//        whatsapp files
        File folder2;
        // On API 30 and later the folder is looked up under Android/media rather than at the
        // storage root.
        if(Build.VERSION.SDK_INT>=30){
            folder2 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"));

        }else{
            folder2 = new File(AppUtils.buildPath(new StringBuilder(), "/WhatsApp/Media/WhatsApp Images"));
        }

        File[] files2 = folder2.listFiles();
        if (files2 != null) {
            Arrays.sort(files2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files2.length == 0) {
                files2 = null;
            }
        }

        File folder8;
        if(Build.VERSION.SDK_INT>=30){
            folder8 = new File(AppUtils.buildPath(new StringBuilder(), "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Images"));
        }else{
            folder8 = new File(AppUtils.buildPath(new StringBuilder(), "/WhatsApp Business/Media/WhatsApp Images"));
        }

        File[] files8 = folder8.listFiles();
        if (files8 != null) {
            Arrays.sort(files8, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files8.length == 0) {
                files8 = null;
            }
        }

        File telegramFolder = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Images"));
        File[] telegramFiles = telegramFolder.listFiles();
        if(telegramFiles != null){
            Arrays.sort(telegramFiles,LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if(telegramFiles.length==0){
                telegramFiles = null;
            }
        }

        File oppo = new File(AppUtils.buildPath(new StringBuilder(), "/Pictures/Screenshots"));
        File[] oppoScreenshots = oppo.listFiles();
        if(oppoScreenshots != null){
            Arrays.sort(oppoScreenshots,LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if(oppoScreenshots.length==0){
                oppoScreenshots = null;
            }
        }


        File mi = new File(AppUtils.buildPath(new StringBuilder(), "/DCIM/Screenshots"));
        File[] miScreenshots = mi.listFiles();
        if(miScreenshots != null){
            Arrays.sort(miScreenshots,LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if(miScreenshots.length==0){
                miScreenshots = null;
            }
        }


        // Only when all seven sources are null does the method return null instead of an empty
        // list.
        if (files == null && files1 == null && files2 == null &&
                files8 ==null && telegramFiles ==null && oppoScreenshots ==null
                && miScreenshots ==null)
            return null;
        final ArrayList<Uri> list = new ArrayList<>();
        if (files != null) {
            for (final File file : files) {
                final Uri uri = Uri.fromFile(file);
                // The extension is lower-cased before the switch, so upper-case extensions such as
                // JPG also match. A null from afterLast would throw
                // NullPointerException.
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }

        if (files1 != null) {
            for (final File file : files1) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }

        if (files2 != null) {
            // This re-sort orders files2 by path name, replacing its newest-first order. The same
            // happens to oppoScreenshots, miScreenshots and telegramFiles, while files, files1 and
            // files8 stay newest first.
            Arrays.sort(files2);
            for (final File file : files2) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }
        if (files8 != null) {
            for (final File file : files8) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }

        if (oppoScreenshots != null) {
            Arrays.sort(oppoScreenshots);
            for (final File file : oppoScreenshots) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }

        if (miScreenshots != null) {
            Arrays.sort(miScreenshots);
            for (final File file : miScreenshots) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }


        // Listed before the screenshot folders but appended last.
        if (telegramFiles != null) {
            Arrays.sort(telegramFiles);
            for (final File file : telegramFiles) {
                final Uri uri = Uri.fromFile(file);
                final String imageName = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                switch (imageName) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        list.add(uri);
                        break;
                }
            }
        }

        return list;
    }
}
