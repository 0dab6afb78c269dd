package app.documents.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.documents.data.DocumentFinder;
import app.observer.FileChangeObserver;
import app.util.AppUtils;
import c.r.b_2;
import c.r.u;

import java.io.File;
import java.util.List;

public class MainViewModel extends b_2 implements Handler.Callback {
    /**
     * Static, and each construction replaces it, so posts reach only the most recent instance, on
     * the thread that built it.
     */
    public static Handler handler;
    public final DocumentFinder repository;
    public final u<Integer> count;
    public final u<List<Uri>> allDocuments, docxDocuments, pdfDocuments, xlsxDocuments, txtDocuments;
    public final u<Integer> position;
    private final String whatsAppDocumentsDirectory = "/WhatsApp/Media/WhatsApp Documents",
            whatsAppBusinessDocumentsDirectory = "/WhatsApp Business/Media/WhatsApp Documents";

    public MainViewModel(Application application) {
        super(application);
        handler = new Handler(this);
        this.repository = new DocumentFinder(application);
        count = new u<>();
        allDocuments = new u<>();
        allDocuments.i(repository.findAllDocumentFiles());
        docxDocuments = new u<>();
        docxDocuments.i(repository.findDocxFiles());
        pdfDocuments = new u<>();
        pdfDocuments.i(repository.findPdfFiles());
        xlsxDocuments = new u<>();
        xlsxDocuments.i(repository.findXlsxFiles());
        txtDocuments =  new u<>();
        txtDocuments.i(repository.findTxtFiles());
        position = new u<>();
        position.i(0); // default value

        // Only these two WhatsApp folders are watched. Telegram and Download are scanned by
        // DocumentFinder but not observed here.
        String whatsAppObserverFilePath = new File(AppUtils.buildPath(new StringBuilder(), whatsAppDocumentsDirectory)).getAbsolutePath();
        String whatsAppBusinessObserverFilePath = new File(AppUtils.buildPath(new StringBuilder(), whatsAppBusinessDocumentsDirectory)).getAbsolutePath();

        FileObserver whatsAppObserver = new FileChangeObserver(whatsAppObserverFilePath);
        FileObserver whatsAppBusinessObserver = new FileChangeObserver(whatsAppBusinessObserverFilePath);

        whatsAppObserver.startWatching();
        whatsAppBusinessObserver.startWatching();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                // For what 1, 2 and 3, obj must be an Integer or null. Any other type throws
                // ClassCastException here.
                count.i((Integer) msg.obj);
                return true;
            // Each find call lists all four folders again, so this case performs twenty
            // synchronous directory listings on the handler's thread.
            case 4:
                        Log.e("MainModel ", "handleMessage case 4");

                //update all the list
                allDocuments.i(repository.findAllDocumentFiles());
                docxDocuments.i(repository.findDocxFiles());
                pdfDocuments.i(repository.findPdfFiles());
                xlsxDocuments.i(repository.findXlsxFiles());
                txtDocuments.i(repository.findTxtFiles());
                return true;
            case 3:
                position.i((Integer) msg.obj);
                return true;
            default:
                break;
        }
        // Unknown codes return false, so Handler.handleMessage still receives them.
        return false;
    }
}
