package audio.list.data;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import app.util.AppUtils;

public class AudioFileRepository {
    public AudioFileRepository(Context context){

    }

    // Returns null when none of the scanned folders holds any file
    public List<Uri> loadMessengerAudio() {
        String sMessengeraudio = "/WhatsApp/Media/WhatsApp Audio";
        String tMessengeraudio = "/Telegram/Telegram Audio";

        // From API 30 the first messenger folder is read from its location under /Android/media
        // instead of the storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            sMessengeraudio = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio";
        }
        //		/Download
        File downloadDirectory = new File(AppUtils.buildPath(new StringBuilder(), "/Download"));
        // listFiles returns null for a missing or unreadable directory. An empty array is turned
        // into null too, so each later null check covers missing, unreadable and empty folders
        // alike.
        File[] downloadedMedia = downloadDirectory.listFiles();
        if (downloadedMedia != null) {
            // Sorting is per folder, not across folders. The result keeps folder order: Download,
            // the messenger folder, its business variant, then tMessengeraudio.
            Arrays.sort(downloadedMedia, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (downloadedMedia.length == 0) {
                downloadedMedia = null;
            }
        } else {
            downloadedMedia = null;
        }
//		/WhatsApp Audio
        File whatsapp = new File(AppUtils.buildPath(new StringBuilder(), sMessengeraudio));
        File[] wAudio = whatsapp.listFiles();
        if (wAudio != null) {
            Arrays.sort(wAudio, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (wAudio.length == 0) {
                wAudio = null;
            }
        } else {
            wAudio = null;
        }
//		Business
        if (Build.VERSION.SDK_INT >= 30) {
            sMessengeraudio = "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Audio";
        } else {
            sMessengeraudio = "/WhatsApp Business/Media/WhatsApp Audio";
        }

        File businessWhatsapp = new File(AppUtils.buildPath(new StringBuilder(), sMessengeraudio));
        File[] wAudioB = businessWhatsapp.listFiles();
        if (wAudioB != null) {
            Arrays.sort(wAudioB, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (wAudioB.length == 0) {
                wAudioB = null;
            }
        } else {
            wAudioB = null;
        }
//		Telegram audio
        File telegramDirectory = new File(AppUtils.buildPath(new StringBuilder(),tMessengeraudio));
        File[] tAudio = telegramDirectory.listFiles();
        if (tAudio != null) {
            Arrays.sort(tAudio, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (tAudio.length == 0) {
                tAudio = null;
            }
        } else {
            tAudio = null;
        }

        // If folders hold files but none has a kept extension, an empty list is returned instead
        // of null.
        if (downloadedMedia == null && wAudio == null && wAudioB == null && tAudio == null) {
            return null;
        }
        List<Uri> audio = new ArrayList<>();
        if (downloadedMedia != null) {
            for (File f : downloadedMedia) {
                Uri fileURI = Uri.fromFile(f);
                String extension = AppUtils.afterLast(fileURI.toString(), ".", 1);
                // Only mp3 and 3gpp are kept. equals is an exact match, so the case must match
                // too.
                if (extension.equals("mp3") || extension.equals("3gpp"))
                    audio.add(fileURI);
            }
        }

        if (wAudio != null) {
            for (File f : wAudio) {
                Uri fileURI = Uri.fromFile(f);
                String extension = AppUtils.afterLast(fileURI.toString(), ".", 1);
                if (extension.equals("mp3") || extension.equals("3gpp"))
                    audio.add(fileURI);
            }
        }

        if (wAudioB != null) {
            for (File f : wAudioB) {
                Uri fileURI = Uri.fromFile(f);
                String extension = AppUtils.afterLast(fileURI.toString(), ".", 1);
                if (extension.equals("mp3") || extension.equals("3gpp"))
                    audio.add(fileURI);
            }
        }
        if (tAudio != null) {
            for (File f : tAudio) {
                Uri fileURI = Uri.fromFile(f);
                String extension = AppUtils.afterLast(fileURI.toString(), ".", 1);
                if (extension.equals("mp3") || extension.equals("3gpp"))
                    audio.add(fileURI);
            }
        }

        return audio;
    }

    /**
     * Unlike loadMessengerAudio this never returns null: with no matching files the list is empty.
     * It also keeps m4a files.
     */
    public List<Uri> loadCallRecordings() {
        File[] cRec3 = null;
        File[] cRec =null;
        File cRDir1 = null;
        File cRDir2 = null;
        File cRDir3 = null;
        File sDir = null;
        File vRecorder = null;
        File standardRec = null;

        cRDir1 = new File(AppUtils.buildPath(new StringBuilder(), "/PhoneRecord"));
        cRec = cRDir1.listFiles();
        if (cRec != null) {
            Arrays.sort(cRec, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (cRec.length == 0) {
                cRec = null;
            }
        } else {
            cRec = null;
        }

        cRDir2 = new File(AppUtils.buildPath(new StringBuilder(), "/Record/Call"));
        cRec3 = cRDir2.listFiles();
        if (cRec3 != null) {
            Arrays.sort(cRec3, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (cRec3.length == 0) {
                cRec3 = null;
            }
        } else {
            cRec3 = null;
        }

        // Listing /Record gives only its direct entries, so the files inside Call come from the
        // /Record/Call scan above, not from this one.
        cRDir3 = new File(AppUtils.buildPath(new StringBuilder(), "/Record"));
        File[] cRec4 = cRDir3.listFiles();
        if (cRec4 != null) {
            Arrays.sort(cRec4, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (cRec4.length == 0) {
                cRec4 = null;
            }
        } else {
            cRec4 = null;
        }



        sDir = new File(AppUtils.buildPath(new StringBuilder(), "/Recording"));
        File[] sRec = sDir.listFiles();
        if (sRec != null) {
            Arrays.sort(sRec, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (sRec.length == 0) {
                sRec = null;
            }
        } else {
            sRec = null;
        }

        vRecorder = new File(AppUtils.buildPath(new StringBuilder(), "/Voice Recorder"));
        File[] vRec = vRecorder.listFiles();
        if (vRec != null) {
            Arrays.sort(vRec, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (vRec.length == 0) {
                vRec = null;
            }
        } else {
            vRec = null;
        }

        standardRec = new File(AppUtils.buildPath(new StringBuilder(), "/Music/Recordings/Standard Recordings"));
        File[] standRec = standardRec.listFiles();
        if (standRec != null) {
            Arrays.sort(standRec, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (standRec.length == 0) {
                standRec = null;
            }
        } else {
            standRec = null;
        }



        // Result order follows the scans: PhoneRecord, Record/Call, Record, Recording, Voice
        // Recorder, then Standard Recordings. Each folder is sorted on its own.
        List<Uri> audio = new ArrayList<>();

        if (cRec != null) {
            for (File f0 : cRec) {
                Uri fileURI = Uri.fromFile(f0);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                // 3gpp, mp3 and m4a are kept, matched exactly with equals.
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        if (cRec3 != null) {
            for (File f1 : cRec3) {
                Uri fileURI = Uri.fromFile(f1);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        if (cRec4 != null) {
            for (File f : cRec4) {
                Uri fileURI = Uri.fromFile(f);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        if (sRec != null) {
            for (File f : sRec) {
                Uri fileURI = Uri.fromFile(f);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        if (vRec != null) {
            for (File f : vRec) {
                Uri fileURI = Uri.fromFile(f);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        if (standRec != null) {
            for (File f : standRec) {
                Uri fileURI = Uri.fromFile(f);
                String fileUrl = fileURI.toString();
                String extension = AppUtils.afterLast(fileUrl,".",1);
                if (extension.equals("3gpp")|| extension.equals("mp3") || extension.equals("m4a"))
                    audio.add(fileURI);
            }
        }

        return audio;
    }
}
