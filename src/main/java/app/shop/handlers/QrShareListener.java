/*
 * Click handler for the QR result dialog that offers the scanned text through the system share
 * chooser, then closes the scanner and the dialog.
 */
package app.shop.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity;

import java.util.Objects;

public final class QrShareListener implements View.OnClickListener {
    public final QRScannerActivity activity;
    public final String url;
    public final AlertDialog dialog;

    public QrShareListener(QRScannerActivity activity, String url, AlertDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity localActivity = activity;
        String localUrl = url;
        AlertDialog localDialog = dialog;
        Objects.requireNonNull(localActivity);
        // The text is sent as plain-text EXTRA_TEXT, so any app that accepts ACTION_SEND with
        // text/plain can receive it. The chooser is titled with R.string.share_via.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, localUrl);
        localActivity.startActivity(Intent.createChooser(shareIntent, localActivity.getString(R.string.share_via)));
        // The scanner closes right after the chooser is started, whatever the user picks.
        localActivity.finish();
        localDialog.cancel();
    }
}
