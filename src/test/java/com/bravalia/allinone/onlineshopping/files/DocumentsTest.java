package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.DocumentsActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.documents.tabs.AllFragment;
import app.documents.tabs.PdfFragment;

/** The Documents tabs, and opening a document. */
@Config(shadows = {PdfEngineStandIn.class, PdfEngineStandIn.PageStandIn.class})
public class DocumentsTest extends FilesTestBase {
    private static final String WHATSAPP = "WhatsApp/Media/WhatsApp Documents", TELEGRAM = "Telegram/Telegram Documents";

    private DocumentsActivity openDocuments() throws Exception {
        // the two WhatsApp folders the screen watches (Robolectric's FileObserver needs them to exist)
        folders(WHATSAPP, "WhatsApp Business/Media/WhatsApp Documents");
        DocumentsActivity documents = openFromHub(DOCUMENTS);
        shadowOf(Looper.getMainLooper()).idle();
        return documents;
    }

    private static ListView list(Fragment tab) {
        return tab.getView().findViewById(R.id.document_list_grid);
    }

    private static List<String> names(Fragment tab) {
        return texts(list(tab), R.id.documentName);
    }

    @Test
    public void tabsListDocumentsRefreshWhenOneAppearsAndTheRowMenuDeletes() throws Exception {
        storageFile(WHATSAPP + "/report.pdf", "%PDF-1.4");
        File notes = storageFile(TELEGRAM + "/notes.docx", "docx");
        storageFile("Download/sheet.xlsx", "xlsx");
        storageFile("Download/readme.txt", "read me");
        storageFile("Download/photo.jpg", "jpg");
        DocumentsActivity documents = openDocuments();

        assertEquals(documents.getString(R.string.documents), documents.binding.titleText.getText().toString());
        TabLayout tabs = documents.binding.tabLayout;
        assertEquals(5, tabs.getTabCount());
        List<String> titles = Arrays.asList("All", "Doc", "Pdf", "Excel", "Txt");
        for (int i = 0; i < 5; i++) assertEquals(titles.get(i), tabs.getTabAt(i).getText().toString());

        AllFragment all = fragment(documents, AllFragment.class);
        assertEquals(new HashSet<>(Arrays.asList("report.pdf", "notes.docx", "sheet.xlsx", "readme.txt")),
                new HashSet<>(names(all)));

        // A document arrives in the watched WhatsApp folder: FileChangeObserver refreshes the list.
        storageFile(WHATSAPP + "/minutes.txt", "minutes");
        waitFor("the new document listed", () -> names(all).contains("minutes.txt"));

        // Row menu -> Delete.
        click(row(list(all), R.id.documentName, "notes.docx").findViewById(R.id.documentAction));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        menu.getMenu().performIdentifierAction(R.id.deleteItem, 0);
        assertFalse(notes.exists());
        assertEquals("File successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(names(all).contains("notes.docx"));

        // Each other tab lists its own type.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("report.pdf"), names(fragment(documents, PdfFragment.class)));
    }

    @Test
    public void emptyFoldersShowTheNoDocumentsText() throws Exception {
        storageFile("Download/photo.jpg", "not a document");
        DocumentsActivity documents = openDocuments();
        AllFragment all = fragment(documents, AllFragment.class);
        assertEmpty(list(all), all.getView().findViewById(R.id.noDocumentTxt));

        // A document arriving later shows the list in place of the text.
        storageFile(WHATSAPP + "/minutes.txt", "minutes");
        waitFor("the new document listed", () -> list(all).getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list(all).getVisibility());
        assertEquals(View.GONE, all.getView().findViewById(R.id.noDocumentTxt).getVisibility());
    }

    @Test
    public void openingADocumentShowsTxtAndPdfOrHandsOtherTypesOut() throws Exception {
        storageFile("Download/readme.txt", "first line\nsecond line");
        storageFile("Download/report.pdf", onePagePdf());
        File notes = storageFile("Download/notes.docx", "docx");
        DocumentsActivity documents = openDocuments();
        ListView list = list(fragment(documents, AllFragment.class));

        click(row(list, R.id.documentName, "readme.txt"));
        OpenTxtFileActivity txt = openNext(documents);
        assertEquals("readme.txt", text(txt.findViewById(R.id.titleText)));
        assertEquals("first line\nsecond line\n", text(txt.findViewById(R.id.txtContent)));

        click(row(list, R.id.documentName, "report.pdf"));
        PdfViewActivity pdf = openNext(documents);
        assertEquals("report.pdf", text(pdf.findViewById(R.id.titleText)));
        ListView pages = pdf.findViewById(R.id.pdfPages);
        assertEquals(1, pages.getAdapter().getCount());
        click(pdf.findViewById(R.id.closeAlbumBtn));
        assertTrue(pdf.isFinishing());

        // Other types go to an outside app through the FileProvider; with none, a message says so.
        drain(documents);
        click(row(list, R.id.documentName, "notes.docx"));
        assertEquals(documents.getString(R.string.you_donnot_have_app), ShadowToast.getTextOfLatestToast());
        installViewer();
        click(row(list, R.id.documentName, "notes.docx"));
        Intent view = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.bravalia.allinone.onlineshopping.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Download/notes.docx"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(notes.exists());
    }

    @Test
    public void aPdfThatCannotBeReadSaysSo() throws Exception {
        storageFile("Download/broken.pdf", "not really a pdf");
        DocumentsActivity documents = openDocuments();
        click(row(list(fragment(documents, AllFragment.class)), R.id.documentName, "broken.pdf"));
        PdfViewActivity pdf = openNext(documents);
        assertEquals("Error reading file!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) pdf.findViewById(R.id.pdfPages)).getAdapter());
    }

    /** A valid one-page PDF (200 x 100 points, no content). */
    static String onePagePdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] /Resources << >> >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
