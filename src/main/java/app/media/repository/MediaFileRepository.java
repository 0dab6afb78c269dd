/*
 * Collects media files from two fixed folder trees, a plain one and a Business one, choosing each
 * folder path by Android API level. getDocuments, getImages and getVideos each list both folders,
 * sort each folder newest first, keep files whose suffix is in their own set, and return the file
 * Uris with the first folder's matches ahead of the second's. The methods share no state and can
 * be called in any order, and every call reads the disk again.
 */
package app.media.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.util.AppUtils;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state; the Context passed in is not kept.
 */
public class MediaFileRepository {
    public MediaFileRepository(Context context) {
    }

    /**
     * Returns null when both folders are missing, unreadable or empty, and an empty list when
     * files exist but none has a kept suffix. Only pdf matches in two cases: "a.pdf", "a.PDF" and
     * "b.docx" are kept, while "b.DOCX" and "c.Pdf" are not.
     */
    public List<Uri> getDocuments() {

        String PATH = "";
        // API level 30 and up read the copy under /Android/media; lower levels read the folder at
        // the top of the path that AppUtils.buildPath builds.
        if (Build.VERSION.SDK_INT >= 30) {
            PATH = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents";
        } else {
            PATH = "/WhatsApp/Media/WhatsApp Documents";
        }

        // File.listFiles returns null when the path is not a directory or cannot be read.
        File[] outputs = new File(AppUtils.buildPath(new StringBuilder(), PATH)).listFiles();
        if (outputs != null) {
            // LASTMODIFIED_REVERSE puts the newest file first, so each folder's part of the result
            // runs newest to oldest; the two parts are never merged by date.
            Arrays.sort(outputs, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // An empty folder becomes null, so the check below treats it the same as a missing
            // one.
            if (outputs.length == 0) {
                outputs = null;
            }
        }

        String PATH2 = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH2 = "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Documents";
        } else {
            PATH2 = "/WhatsApp Business/Media/WhatsApp Documents";
        }

        File[] outputs2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2)).listFiles();
        if (outputs2 != null) {
            Arrays.sort(outputs2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs2.length == 0) {
                outputs2 = null;
            }
        }

        // Reached only when neither folder has any entry, so callers get null rather than an empty
        // list.
        if (outputs == null && outputs2 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();
        if (outputs != null) {
            for (File file : outputs) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);

                if (lastWord.equals("pdf") || lastWord.equals("PDF") || lastWord.equals("xlsx") || lastWord.equals("docx"))
                    uris.add(Uri.fromFile(file));

            }
        }
        // The second folder's matches are appended after all of the first folder's, in their own
        // newest-first order.
        if (outputs2 != null) {
            for (File file : outputs2) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);
                if (lastWord.equals("pdf") || lastWord.equals("PDF") || lastWord.equals("xlsx") || lastWord.equals("docx"))
                    uris.add(Uri.fromFile(file));

            }
        }
        return uris;
    }

    /**
     * Same two-folder flow as getDocuments, with the image folders and four image suffixes; null
     * only when both folders are missing or empty.
     */
    public List<Uri> getImages() {

        String PATH = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images";
        } else {
            PATH = "/WhatsApp/Media/WhatsApp Images";
        }
        File[] outputs = new File(AppUtils.buildPath(new StringBuilder(), PATH)).listFiles();
        if (outputs != null) {
            Arrays.sort(outputs, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs.length == 0) {
                outputs = null;
            }
        }

        String PATH2 = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH2 = "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Images";
        } else {
            PATH2 = "/WhatsApp Business/Media/WhatsApp Images";
        }
        File[] outputs2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2)).listFiles();
        if (outputs2 != null) {
            Arrays.sort(outputs2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs2.length == 0) {
                outputs2 = null;
            }
        }

        if (outputs == null && outputs2 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();
        if (outputs != null) {
            for (File file : outputs) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);
                // These suffixes match in any case, so "photo.JPG" is kept too.
                if (lastWord.equalsIgnoreCase("jpg") || lastWord.equalsIgnoreCase("png") || lastWord.equalsIgnoreCase("jpeg") || lastWord.equalsIgnoreCase("gif"))
                    uris.add(Uri.fromFile(file));
            }
        }
        if (outputs2 != null) {
            for (File file : outputs2) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);
                if (lastWord.equalsIgnoreCase("jpg") || lastWord.equalsIgnoreCase("png") || lastWord.equalsIgnoreCase("jpeg") || lastWord.equalsIgnoreCase("gif"))
                    uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }

    /**
     * Same flow, but here the suffix is cut with lastIndexOf instead of AppUtils.afterLast.
     */
    public List<Uri> getVideos() {

        String PATH = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
        } else {
            PATH = "/WhatsApp/Media/WhatsApp Video";
        }
        File[] outputs = new File(AppUtils.buildPath(new StringBuilder(), PATH)).listFiles();
        if (outputs != null) {
            Arrays.sort(outputs, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs.length == 0) {
                outputs = null;
            }
        }

        String PATH2 = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH2 = "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Video";
        } else {
            PATH2 = "/WhatsApp Business/Media/WhatsApp Video";
        }
        File[] outputs2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2)).listFiles();
        if (outputs2 != null) {
            Arrays.sort(outputs2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs2.length == 0) {
                outputs2 = null;
            }
        }

        if (outputs == null && outputs2 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();
        if (outputs != null) {
            for (File file : outputs) {
                String url = Uri.fromFile(file).toString();
                int lastDot = url.lastIndexOf(".");
                String lastWord = url.substring(lastDot + 1);
                // mp4 and 3gp, as VideoPlayerRepository.getVideos takes them.
                if (lastWord.equalsIgnoreCase("mp4") || lastWord.equalsIgnoreCase("3gp"))
                    uris.add(Uri.fromFile(file));
            }
        }
        if (outputs2 != null) {
            for (File file : outputs2) {
                String url = Uri.fromFile(file).toString();
                int lastDot = url.lastIndexOf(".");
                String lastWord = url.substring(lastDot + 1);
                if (lastWord.equalsIgnoreCase("mp4") || lastWord.equalsIgnoreCase("3gp"))
                    uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }
}
