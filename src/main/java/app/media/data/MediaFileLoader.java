/*
 * Lists media files from three fixed folders, one each for images, videos and documents, with each
 * folder path built by AppUtils.buildPath. Each load method reads its folder and sorts the entries
 * with the newest modification first. It then turns each entry into a file URI and keeps only
 * those whose text returned by AppUtils.afterLast matches that method's extensions. The methods
 * share no state, can run in any order, and read the disk again on every call.
 */
package app.media.data;

import android.content.Context;
import android.net.Uri;

import app.util.AppUtils;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaFileLoader {

  /**
   * The context is accepted but not stored, so the loader has no fields.
   */
  public MediaFileLoader(Context context) {

  }

  /**
   * Returns null when the folder is missing or unreadable, because listFiles gives null, and also
   * when the folder is empty, because an empty array is turned into null; otherwise it returns a
   * list, which is empty if no entry matches.
   */
  public List<Uri> loadImages() {
    ArrayList<Uri> uriArrayList = null;
    final File directories[] = new File[1];

    File imagePath = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Images"));

    directories[0] = imagePath;

    File[] listFile = directories[0].listFiles();
    if (listFile != null) {
      // LASTMODIFIED_REVERSE puts the newest file first, and the returned list keeps that order;
      // for example, files modified at times 10, 30 and 20 come out as 30, 20, 10.
      Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

      if (listFile.length == 0) {
        listFile = null;
      }
    }

    if (listFile != null) {
      uriArrayList = new ArrayList<>();

      for (File listFile1 : listFile) {
        Uri img = Uri.fromFile(listFile1);
        // The check runs on the URI string rather than the File name, and subfolders are included
        // in the listing, so a subfolder is kept only if its name passes the same test.
        String ex = AppUtils.afterLast(img.toString(), ".", 1);
        // The comparison ignores case, so a file ending in "JPG" is kept too.
        if (ex.equalsIgnoreCase("jpg") || ex.equalsIgnoreCase("png") || ex.equalsIgnoreCase("jpeg") || ex.equalsIgnoreCase("gif")) {
          uriArrayList.add(img);
        }
      }
    }

    return uriArrayList;
  }

  /**
   * Same flow and null rules as loadImages, keeping mp4 and 3gp in any letter case.
   */
  public List<Uri> loadVideos() {
    ArrayList<Uri> uriArrayList = null;
    final File directories[] = new File[1];

    File imagePath = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Video"));

    directories[0] = imagePath;

    File[] listFile = directories[0].listFiles();
    if (listFile != null) {
      Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

      if (listFile.length == 0) {
        listFile = null;
      }
    }

    if (listFile != null) {
      uriArrayList = new ArrayList<>();

      for (File listFile1 : listFile) {
        Uri img = Uri.fromFile(listFile1);
        String ex = AppUtils.afterLast(img.toString(), ".", 1);
        if (ex.equalsIgnoreCase("mp4") || ex.equalsIgnoreCase("3gp")) {
          uriArrayList.add(img);
        }
      }
    }

    return uriArrayList;
  }

  public List<Uri> loadDocuments() {
    ArrayList<Uri> uriArrayList = null;
    final File directories[] = new File[1];

    File docPath = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Documents"));

    directories[0] = docPath;
    File[] listFile = directories[0].listFiles();
    if (listFile != null) {
      Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

      if (listFile.length == 0) {
        listFile = null;
      }
    }

    if (listFile != null) {
      uriArrayList = new ArrayList<>();

      for (File listFile1 : listFile) {
        Uri img = Uri.fromFile(listFile1);
        String ex = AppUtils.afterLast(img.toString(), ".", 1);
        // Unlike the other two methods, this test is case sensitive: only pdf or PDF and lowercase
        // xlsx and docx are kept, so a file ending in Pdf or DOCX is skipped.
        if (ex.equals("pdf") || ex.equals("PDF") || ex.equals("xlsx") || ex.equals("docx")) {
          uriArrayList.add(img);
        }
      }
    }

    return uriArrayList;
  }
}
