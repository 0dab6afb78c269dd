package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity;

/**
 * Button handler that only calls initiateScan() on the activity's scanner.
 */
public final class QrCloseListener implements View.OnClickListener {
    public final QRScannerActivity activity;

    public QrCloseListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.barcodeScanner.initiateScan();
    }
}
