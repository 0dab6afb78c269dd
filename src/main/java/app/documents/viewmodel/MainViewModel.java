/*
 * Backs a screen with five document lists (all, docx, pdf, xlsx, txt), a count and a selected
 * position, all held in LiveData. The constructor scans every list once, then starts file
 * observers on the two WhatsApp document folders; onCleared stops them. Updates arrive as Messages
 * on the static handler: what 1 or 2 sets the count, what 3 sets the position and what 4 rescans
 * all five lists.
 */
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
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

public class MainViewModel extends AndroidViewModel implements Handler.Callback {
    /**
     * Static and overwritten by each new instance, so senders always reach the latest
     * MainViewModel.
     */
    public static Handler handler;
    public final DocumentFinder repository;
    /**
     * Stays null until a message with what 1 or 2 arrives, so observers must accept null.
     */
    public final MutableLiveData<Integer> count;
    public final MutableLiveData<List<Uri>> allDocuments, docxDocuments, pdfDocuments, xlsxDocuments, txtDocuments;
    public final MutableLiveData<Integer> position;
    /**
     * Same suffixes as DocumentFinder's, so the watched folders are the ones listWhatsAppFiles and
     * listWhatsAppBusinessFiles read, as long as both copies match.
     */
    private final String whatsAppDocumentsDirectory = "/WhatsApp/Media/WhatsApp Documents",
            whatsAppBusinessDocumentsDirectory = "/WhatsApp Business/Media/WhatsApp Documents";
    private final FileObserver whatsAppObserver, whatsAppBusinessObserver;

    public MainViewModel(Application application) {
        super(application);
        handler = new Handler(this);
        this.repository = new DocumentFinder(application);
        count = new MutableLiveData<>();
        allDocuments = new MutableLiveData<>();
        allDocuments.setValue(repository.findAllDocumentFiles());
        docxDocuments = new MutableLiveData<>();
        docxDocuments.setValue(repository.findDocxFiles());
        pdfDocuments = new MutableLiveData<>();
        pdfDocuments.setValue(repository.findPdfFiles());
        xlsxDocuments = new MutableLiveData<>();
        xlsxDocuments.setValue(repository.findXlsxFiles());
        txtDocuments =  new MutableLiveData<>();
        txtDocuments.setValue(repository.findTxtFiles());
        position = new MutableLiveData<>();
        position.setValue(0); // default value

        String whatsAppObserverFilePath = new File(AppUtils.buildPath(new StringBuilder(), whatsAppDocumentsDirectory)).getAbsolutePath();
        String whatsAppBusinessObserverFilePath = new File(AppUtils.buildPath(new StringBuilder(), whatsAppBusinessDocumentsDirectory)).getAbsolutePath();

        whatsAppObserver = new FileChangeObserver(whatsAppObserverFilePath);
        whatsAppBusinessObserver = new FileChangeObserver(whatsAppBusinessObserverFilePath);

        // A FileObserver keeps watching until stopWatching is called, which onCleared does for
        // both observers.
        whatsAppObserver.startWatching();
        whatsAppBusinessObserver.startWatching();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        whatsAppObserver.stopWatching();
        whatsAppBusinessObserver.stopWatching();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                // msg.obj must be an Integer or null; any other type throws ClassCastException
                // here.
                count.setValue((Integer) msg.obj);
                return true;
            case 4:
                        // Each find call lists all four folders again, so this refresh takes
                        // twenty directory listings on the handler's thread.
                        Log.e("MainModel ", "handleMessage case 4");

                //update all the list
                allDocuments.setValue(repository.findAllDocumentFiles());
                docxDocuments.setValue(repository.findDocxFiles());
                pdfDocuments.setValue(repository.findPdfFiles());
                xlsxDocuments.setValue(repository.findXlsxFiles());
                txtDocuments.setValue(repository.findTxtFiles());
                return true;
            case 3:
                // msg.obj must be an Integer; it replaces the default position of 0 set in the
                // constructor.
                position.setValue((Integer) msg.obj);
                return true;
            default:
                break;
        }
        return false;
    }
}
