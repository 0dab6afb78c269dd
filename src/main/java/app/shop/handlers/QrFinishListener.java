/*
 * Click handler for the QR result dialog that closes the scanner activity and cancels the dialog.
 */
package app.shop.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity;

public final class QrFinishListener implements android.view.View.OnClickListener {
    public final QRScannerActivity activity;
    public final AlertDialog dialog;

    public QrFinishListener(QRScannerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity localActivity = activity;
        AlertDialog localDialog = dialog;
        // finish() only schedules the activity to close, so the dialog cancel on the next line
        // still runs.
        localActivity.finish();
        localDialog.cancel();
    }
}
