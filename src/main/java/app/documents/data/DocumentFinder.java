/*
 * Collects document files from four fixed folders (WhatsApp Documents, WhatsApp Business
 * Documents, Telegram Documents and Download) and returns them as file URIs. Each list method
 * resolves one folder path through AppUtils.buildPath, lists the folder's entries and sorts them
 * newest first. Each find method calls all four list methods in turn and keeps the entries whose
 * extension matches. Nothing is cached, so every find call reads the folders from disk again.
 * Results keep folder order (WhatsApp, Business, Telegram, Download), and within each folder the
 * newest entries come first.
 */
package app.documents.data;

import android.content.Context;
import android.net.Uri;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Holds no state besides the four path suffixes, so its methods can be called in any order and any
 * number of times.
 */
public class DocumentFinder {

    /**
     * Suffix passed to AppUtils.buildPath with a fresh StringBuilder. MainViewModel repeats the
     * same text for its observers, so both copies must be changed together.
     */
    private final String whatsAppDocumentsDirectory = "/WhatsApp/Media/WhatsApp Documents";

    /**
     * Same role as the WhatsApp suffix, for the Business folder; MainViewModel also keeps a copy
     * of this text.
     */
    private final String whatsAppBusinessDocumentsDirectory = "/WhatsApp Business/Media/WhatsApp Documents";

    /**
     * Download and Telegram suffixes are scanned here, but unlike the two WhatsApp folders no
     * observer in MainViewModel watches them.
     */
    private final String download = "/Download";

    private final String telegram = "/Telegram/Telegram Documents";


    /**
     * The context is neither stored nor used; every path comes from the fixed suffixes above.
     */
    public DocumentFinder(Context context) {
    }

    /**
     * Returns the WhatsApp Documents entries sorted by last-modified time, newest first. Returns
     * null when the folder is missing or unreadable (listFiles gives null) or empty. Subfolders
     * are included, because listFiles does not filter them out.
     */
    public final File[] listWhatsAppFiles() {
        File dir = new File(AppUtils.buildPath(new StringBuilder(), whatsAppDocumentsDirectory));
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // An empty array becomes null, so callers only need one check for "nothing here"
            // rather than testing both null and length.
            if (files.length != 0) {
                return files;
            }
        }
        return null;
    }

    /**
     * Keeps files whose extension is pdf, PDF, xlsx, docx or txt, from all four folders. Returns
     * null only when every folder gave null. If at least one folder had entries but none matched,
     * the result is an empty list. Example: Download holds a.pdf and b.zip and the other three
     * folders are missing, so the list holds only the URI of a.pdf.
     */
    public List<Uri> findAllDocumentFiles() {
        File[] files = listWhatsAppFiles();
        File[] files1 = listWhatsAppBusinessFiles();
        File[] files3 = listTelegramFiles();
        File[] files4 = listDownloadFiles();

        if (files == null && files1 == null && files3 == null && files4 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                // The text AppUtils.afterLast returns for the last "." of the full URI string is
                // compared case-sensitively. So "PDF" is the only upper-case form kept, and names
                // such as "a.Pdf" or "a.DOCX" are dropped.
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")
                        || extension.equals("xlsx")
                        || extension.equals("docx")
                        || extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        // WhatsApp Business matches are appended after the WhatsApp ones, using the same
        // five-extension test.
        if (files1 != null) {
            for (File file : files1) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")
                        || extension.equals("xlsx")
                        || extension.equals("docx")
                        || extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        if (files3 != null) {
            for (File file : files3) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")
                        || extension.equals("xlsx")
                        || extension.equals("docx")
                        || extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        // Download matches are appended last, so the list order follows the folder order in which
        // the four listings were taken.
        if (files4 != null) {
            for (File file : files4) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")
                        || extension.equals("xlsx")
                        || extension.equals("docx")
                        || extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        return uris;
    }


    /**
     * Same as listWhatsAppFiles, for the WhatsApp Business folder: newest first, or null when the
     * folder is missing, unreadable or empty.
     */
    public final File[] listWhatsAppBusinessFiles() {
        File dir = new File(AppUtils.buildPath(new StringBuilder(), whatsAppBusinessDocumentsDirectory));
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length != 0) {
                return files;
            }
        }
        return null;
    }


    /**
     * Same contract for the Telegram Documents folder: sorted newest first, or null when there is
     * nothing to list.
     */
    public File[] listTelegramFiles() {
        File dir = new File(AppUtils.buildPath(new StringBuilder(), telegram));
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length != 0) {
                return files;
            }
        }
        return null;
    }


    /**
     * Same contract for the Download folder. Its entries often include files that no find method
     * keeps, such as archives, which the extension filters drop.
     */
    public File[] listDownloadFiles(){
        File download_dir =  new File(AppUtils.buildPath(new StringBuilder(),download));
        File []files = download_dir.listFiles();
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (files.length != 0) {
                return files;
            }
        }
        return null;
    }

    /**
     * Keeps only entries whose text after the last "." is exactly "docx". The extension is taken
     * directly with lastIndexOf rather than AppUtils.afterLast. The null and empty-list outcomes
     * follow the same rule as findAllDocumentFiles.
     */
    public List<Uri> findDocxFiles() {
        File[] files = listWhatsAppFiles();
        File[] files1 = listWhatsAppBusinessFiles();
        File[] files3 = listTelegramFiles();
        File[] files4 = listDownloadFiles();

        if (files == null && files1 == null && files3 == null && files4 == null) {
            return null;
        }


        List<Uri> uris = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if ( extension.equals("docx")) {
                    uris.add(uri);
                }
            }
        }

        if (files1 != null) {
            for (File file : files1) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("docx")) {
                    uris.add(uri);
                }
            }
        }

        if (files3 != null) {
            for (File file : files3) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("docx")) {
                    uris.add(uri);
                }
            }
        }

        if (files4 != null) {
            for (File file : files4) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("docx")) {
                    uris.add(uri);
                }
            }
        }

        return uris;
    }


    /**
     * Keeps entries whose extension text is exactly "pdf" or "PDF"; mixed case such as "Pdf" is
     * dropped. Returns null only when all four folders gave null.
     */
    public List<Uri> findPdfFiles() {
        File[] files = listWhatsAppFiles();
        File[] files1 = listWhatsAppBusinessFiles();
        File[] files2 = listTelegramFiles();
        File[] files3 = listDownloadFiles();

        if (files == null && files1 == null && files2 == null && files3 == null) {
            return null;
        }


        List<Uri> uris = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );

                if (extension.equals("pdf") || extension.equals("PDF")) {
                    uris.add(uri);
                }
            }
        }

        if (files1 != null) {
            for (File file : files1) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")) {
                    uris.add(uri);
                }
            }
        }

        if (files2 != null) {
            for (File file : files2) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")) {
                    uris.add(uri);
                }
            }
        }

        if (files3 != null) {
            for (File file : files3) {
                Uri uri = Uri.fromFile(file);
                String extension = AppUtils.afterLast(uri.toString(),".",1 );
                if (extension.equals("pdf") || extension.equals("PDF")) {
                    uris.add(uri);
                }
            }
        }

        return uris;
    }


    /**
     * Keeps entries ending in exactly "xlsx", using the same lastIndexOf extraction as
     * findDocxFiles. An ".xls" file is not kept, because "xls" is not equal to "xlsx".
     */
    public List<Uri> findXlsxFiles() {
        File[] files = listWhatsAppFiles();
        File[] files1 = listWhatsAppBusinessFiles();
        File[] files2 = listTelegramFiles();
        File[] files3 = listDownloadFiles();

        if (files == null && files1 == null && files2 == null && files3 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("xlsx")) {
                    uris.add(uri);
                }
            }
        }

        if (files1 != null) {
            for (File file : files1) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("xlsx")
                ) {
                    uris.add(uri);
                }
            }
        }

        if (files2 != null) {
            for (File file : files2) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("xlsx")) {
                    uris.add(uri);
                }
            }
        }

        if (files3 != null) {
            for (File file : files3) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("xlsx")) {
                    uris.add(uri);
                }
            }
        }

        return uris;
    }


    /**
     * Keeps entries ending in exactly "txt", in folder order and then newest first. Returns null
     * only when every folder gave null.
     */
    public List<Uri> findTxtFiles() {
        File[] files = listWhatsAppFiles();
        File[] files1 = listWhatsAppBusinessFiles();
        File[] files2 = listTelegramFiles();
        File[] files3 = listDownloadFiles();

        if (files == null && files1 == null && files2 == null && files3 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();

        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        if (files1 != null) {
            for (File file : files1) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        // Without braces the if governs the whole for statement, so this loop runs only when the
        // Telegram listing is non-null, as in the other branches.
        if (files2 != null)
            for (File file : files2) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("txt")
                ) {
                    uris.add(uri);
                }
            }

        if (files3 != null) {
            for (File file : files3) {
                Uri uri = Uri.fromFile(file);
                String s = uri.toString();
                String extension = s.substring(s.lastIndexOf(".") + 1);
                if (extension.equals("txt")) {
                    uris.add(uri);
                }
            }
        }

        return uris;
    }


}
