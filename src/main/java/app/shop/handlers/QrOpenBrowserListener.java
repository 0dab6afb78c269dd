/*
 * Click handler for the QR result dialog that opens the scanned text in a browser when it looks
 * like a web address, then closes the scanner and the dialog.
 */
package app.shop.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity;

import java.util.Objects;

public final class QrOpenBrowserListener implements View.OnClickListener {
    public final QRScannerActivity activity;
    public final String url;
    public final AlertDialog dialog;

    public QrOpenBrowserListener(QRScannerActivity activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        QRScannerActivity localActivity = activity;
        String localUrl = url;
        AlertDialog localDialog = dialog;
        Objects.requireNonNull(localActivity);
        if (!localUrl.startsWith("http")) {
            Toast.makeText(localActivity.activityContext, R.string.cannot_open_browser, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        localActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localUrl)));
        localActivity.finish();
        localDialog.cancel();
    }
}
