/*
 * Collects archive files from four fixed external storage folders: three app document folders and
 * Download. Each folder is listed, the Download, first and third listings are sorted newest first,
 * and a missing or empty listing counts as absent. Matching files are appended as file Uris,
 * Download first, then the three app folders in order. Returns null when all four are absent,
 * otherwise a list that may still be empty.
 */
package app.docs.scan;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class DocumentScanner {
 public List<Uri> listDocuments(){

     // A one-element holder; the list is created only when at least one folder has entries.
     final List<Uri>[] documents = new List[1];

     File wDocs;

     File wBDocs;

     File tDocs;

     File downloadDocs;

     // From API 30 the folder sits under Android/media inside a package-named directory; earlier
     // releases use the top-level folder.
     if(Build.VERSION.SDK_INT >= 30) {
        wDocs = new File(Environment.getExternalStorageDirectory()
                .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
    }else wDocs = new File(Environment.getExternalStorageDirectory()
            .toString() + "/WhatsApp/Media/WhatsApp Documents");

 // listFiles returns null when the directory is missing or cannot be read.
 File[] list = wDocs.listFiles();


 if (list != null) {
        Arrays.sort( list, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        if(list.length == 0) list = null;
    }
    else list = null;

     if(Build.VERSION.SDK_INT >= 30) {
         wBDocs = new File(Environment.getExternalStorageDirectory()
                 .toString() + "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Documents");
     }else wBDocs = new File(Environment.getExternalStorageDirectory()
             .toString() + "/WhatsApp Business/Media/WhatsApp Documents");

     // This listing is not sorted, so its files keep whatever order listFiles returned.
     File[] list2 = wBDocs.listFiles();

     if(list2 == null || list2.length == 0) list2 = null;

     tDocs = new File(Environment.getExternalStorageDirectory()
         .toString() + "/Telegram/Telegram Documents");

    File[] list3 = tDocs.listFiles();


    if (list3 != null) {
        Arrays.sort( list3, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        if(list3.length == 0) list3 = null;
    }
    else list3 = null;


     downloadDocs = new File(Environment.getExternalStorageDirectory()
             .toString() + "/Download");

     File[] list4 = downloadDocs.listFiles();


     if (list4 != null) {
         Arrays.sort( list4, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
         if(list4.length == 0) list4 = null;
     }
     else list4 = null;


    if(list4 != null || list != null || list2 != null || list3 != null){
        documents[0] = new ArrayList<>();
        // only archives (text after the last dot) are collected
        if(list4 != null)   for(File f : list4){
            Uri url = Uri.fromFile(f);
            // The extension is the text after the last dot: "backup.ZIP" yields "ZIP", which fails
            // the case-sensitive match, and a name with no dot yields the whole Uri string.
            String type = url.toString().substring(url.toString().lastIndexOf(".") + 1);
            // The double negation keeps a file exactly when its extension is rar, zip or tar.
            if(!(!type.equals("rar") && !type.equals("zip") && !type.equals("tar")))
                        documents[0].add(url);
        }

        if(list != null) for(File f : list){
            Uri url = Uri.fromFile(f);
            String type = url.toString().substring(url.toString().lastIndexOf(".") + 1);
            if(!(!type.equals("rar") && !type.equals("zip") && !type.equals("tar")))
                    documents[0].add(url);
        }

        if(list2 != null) for(File f : list2){
            Uri url = Uri.fromFile(f);
            String type = url.toString().substring(url.toString().lastIndexOf(".") + 1);
            if(!(!type.equals("rar") && !type.equals("zip") && !type.equals("tar")))
                documents[0].add(url);
        }

        if(list3 != null) for(File f : list3){
            Uri url = Uri.fromFile(f);
            String type = url.toString().substring(url.toString().lastIndexOf(".") + 1);
            if(!(!type.equals("rar") && !type.equals("zip") && !type.equals("tar")))
                        documents[0].add(url);
        }

    }

    else documents[0] = null;

        return documents[0];
 }

 public DocumentScanner(Context context) {}

}
