package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The QR scanner. ZXing's CaptureActivity needs a camera, so each scan's answer is handed back
 * the way the capture activity returns it (request 49374, SCAN_RESULT extras).
 */
public class QrScannerTest extends FilesTestBase {
    private static final int QR_SCANNER = 7;

    private QRScannerActivity openScanner() throws Exception {
        FilesActivity hub = openHub();
        tap(hub.findViewById(R.id.toolsRecyclerView), QR_SCANNER);
        return openNext(hub);
    }

    /** The scan the screen started: ZXing's capture activity with request code 49374. */
    private static ShadowActivity.IntentForResult scanRequest(QRScannerActivity scanner) {
        ShadowActivity.IntentForResult request = shadowOf(scanner).getNextStartedActivityForResult();
        assertNotNull("no scan started", request);
        assertEquals(49374, request.requestCode);
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** The capture activity's answer for a scanned code. */
    private static AlertDialog scanned(QRScannerActivity scanner, String contents) {
        Intent data = new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(scanner).receiveResult(scanRequest(scanner).intent, Activity.RESULT_OK, data);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(contents, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void scannedLinkOpensInTheBrowser() throws Exception {
        QRScannerActivity scanner = openScanner();
        AlertDialog dialog = scanned(scanner, "https://example.com/offer");
        assertEquals(View.GONE, scanner.findViewById(R.id.reScan).getVisibility());

        dialog.findViewById(R.id.openWith).performClick();
        Intent view = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer", view.getDataString());
        assertTrue(scanner.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textThatIsNotALinkIsSharedNotOpened() throws Exception {
        QRScannerActivity scanner = openScanner();
        AlertDialog dialog = scanned(scanner, "table 12");

        dialog.findViewById(R.id.openWith).performClick();
        assertEquals(scanner.getString(R.string.cannot_open_browser), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.shareIt).performClick();
        Intent chooser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("table 12", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void cancelledScanOffersRescanAndCancelCloses() throws Exception {
        QRScannerActivity scanner = openScanner();
        shadowOf(scanner).receiveResult(scanRequest(scanner).intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(scanner.getString(R.string.result_not_found), ShadowToast.getTextOfLatestToast());
        View reScan = scanner.findViewById(R.id.reScan);
        assertEquals(View.VISIBLE, reScan.getVisibility());

        reScan.performClick();
        AlertDialog dialog = scanned(scanner, "https://example.com/again");
        drain(scanner);
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertTrue(scanner.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }
}
