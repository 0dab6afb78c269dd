/*
 * Lists the files in one folder, whose path AppUtils.buildPath builds from "/Download", and
 * returns the file URIs of those whose extension falls in one of three groups: documents, images
 * or videos. Each of the three methods repeats the same steps: list the folder, sort it newest
 * first by last-modified time, turn each File into a file URI, cut the extension with
 * AppUtils.afterLast and keep the matches. No state is kept between calls, so every call rereads
 * the folder. Each method returns null, not an empty list, when the folder cannot be listed or
 * holds no entries.
 */
package app.status.files;

import android.content.Context;
import android.net.Uri;

import app.util.AppUtils;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileLister {

    public FileLister(Context context) {

    }

    public List<Uri> listDocuments() {
        File localFiles = new File(AppUtils.buildPath(new StringBuilder(),
                "/Download"));
        // listFiles yields null when the path is not a readable directory, and the list then stays
        // null.
        File[] files = localFiles.listFiles();
        File[] nonEmptyFilesArray = null;
        List<Uri> list = null;

        if (files != null) {
            // Sorting before filtering keeps the result in LASTMODIFIED_REVERSE order.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // Zero entries is treated like a failed listing, so callers get null. A folder that
            // has files but no matching ones gives an empty list instead.
            if (files.length != 0)
                nonEmptyFilesArray = files;
        }

        if (nonEmptyFilesArray != null) {
            list = new ArrayList<>();
            // Entries are visited in the sorted order, so the returned list runs newest first.
            for (File file : nonEmptyFilesArray) {
                Uri uri = Uri.fromFile(file);
                // The extension is compared as returned, without lower-casing, so "pdf" and "PDF"
                // match but "Txt" or "DOCX" do not.
                String extension = AppUtils.afterLast(uri.toString(), ".", 1);
                if (
                        (extension.equals("pdf")) ||
                                (extension.equals("PDF")) ||
                                (extension.equals("xlsx")) ||
                                (extension.equals("docx")) ||
                                (extension.equals("txt"))
                )
                    list.add(uri);
            }
        }

        return list;
    }

    /**
     * Same steps as listDocuments, except that the extension is lower-cased before matching.
     */
    public List<Uri> listImages() {
        File localFiles = new File(AppUtils.buildPath(new StringBuilder(),
                "/Download"));
        File[] files = localFiles.listFiles();
        File[] nonEmptyFilesArray = null;
        List<Uri> list = null;

        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length != 0)
                nonEmptyFilesArray = files;
        }

        if (nonEmptyFilesArray != null) {
            list = new ArrayList<>();

            for (File file : nonEmptyFilesArray) {
                Uri uri = Uri.fromFile(file);
                // Locale.ROOT keeps the lower-casing independent of the device language, so
                // letters such as "I" map the same way everywhere.
                String extension = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);

                // Lower-cased first, so "JPG" or "PNG" match too.
                if (
                        (extension.equals("jpg")) ||
                                (extension.equals("png")) ||
                                (extension.equals("jpeg")) ||
                                (extension.equals("gif"))
                )
                    list.add(uri);
            }
        }

        return list;
    }

    /**
     * Same steps again for video extensions, lower-cased before comparison.
     */
    public List<Uri> listVideos() {

        File localFiles = new File(AppUtils.buildPath(new StringBuilder(), "/Download"));
        File[] files = localFiles.listFiles();
        File[] nonEmptyFilesArray = null;
        List<Uri> list = null;

        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length != 0)
                nonEmptyFilesArray = files;
        }

        if (nonEmptyFilesArray != null) {
            list = new ArrayList<>();
            for (File file : nonEmptyFilesArray) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(), ".", 1).toLowerCase(Locale.ROOT);
                // Lower-cased first, so "MP4" or "MKV" match too.
                if (
                        (extension.equals("mp4")) ||
                                (extension.equals("3gp")) ||
                                (extension.equals("mkv"))
                )
                    list.add(uri);
            }
        }
        return list;
    }
}
