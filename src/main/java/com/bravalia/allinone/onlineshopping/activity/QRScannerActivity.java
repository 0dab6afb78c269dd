/*
 * Starts a barcode scan as soon as it opens and shows the outcome. IntentIntegrator launches the
 * scanner in onCreate, and its result comes back through onActivityResult. An empty result shows a
 * toast and reveals a re-scan button wired to QrCloseListener. A read result opens a dialog
 * showing the scanned text, with three buttons whose listeners each receive this activity and the
 * dialog; two of them also receive the text. Back and the up arrow finish with a reverse slide.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.toast.ToastUtils;
import app.shop.handlers.QrOpenBrowserListener;
import app.shop.handlers.QrShareListener;
import app.shop.handlers.QrCloseListener;
import app.shop.handlers.QrFinishListener;

import java.util.Collection;
import java.util.Objects;

public class QRScannerActivity extends AppCompatActivity {
    /**
     * Initialised with the activity itself at construction, and used below to inflate and build
     * the result dialog.
     */
    public final Context activityContext = QRScannerActivity.this;
    public IntentIntegrator barcodeScanner;
    public Button reScanButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.scan_qrcode);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(2.0f);

        barcodeScanner = new IntentIntegrator(QRScannerActivity.this);
        // Opens the scanner over this screen; its result comes back through onActivityResult.
        barcodeScanner.initiateScan();

        reScanButton = findViewById(R.id.reScan);
        QrCloseListener qrCloseListener = new QrCloseListener(QRScannerActivity.this);
        // The button is shown after an empty scan and hidden once a result arrives.
        reScanButton.setOnClickListener(qrCloseListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 49374 is the request code the scanner was started with
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // parseActivityResult gives null for request codes that are not the scanner's, and those
        // results go to the superclass.
        if (scanResult != null) {
            // Contents are null when no code was read, for example when the scan was cancelled.
            if (scanResult.getContents() == null) {
                Toast toast = ToastUtils.toast;
                ToastUtils.showToast(QRScannerActivity.this, getString(R.string.result_not_found));
                reScanButton.setVisibility(View.VISIBLE);
            } else {
                reScanButton.setVisibility(View.GONE);
                final String scanResultStr = scanResult.getContents();
                AlertDialog dialog;
                LayoutInflater factory = LayoutInflater.from(activityContext);
                final View ExitView = factory.inflate(R.layout.scan_result_dialog, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                builder.setTitle(R.string.scan_results);
                // The raw scanned text is shown as is, and the same string is passed to the open
                // and share listeners.
                builder.setMessage(scanResult.getContents());
                builder.setView(ExitView);
                // Back and outside taps do not close the dialog, so the three buttons are the only
                // way to act on it.
                builder.setCancelable(false);
                dialog = builder.create();

                Button openWith = ExitView.findViewById(R.id.openWith);
                QrOpenBrowserListener qrOpenBrowserListener = new QrOpenBrowserListener(QRScannerActivity.this, scanResultStr, dialog);
                openWith.setOnClickListener(qrOpenBrowserListener);

                Button shareIt = ExitView.findViewById(R.id.shareIt);
                QrShareListener qrShareListener = new QrShareListener(QRScannerActivity.this, scanResultStr, dialog);
                shareIt.setOnClickListener(qrShareListener);

                Button cancelBtn = ExitView.findViewById(R.id.cancelBtn);
                // The cancel button's listener gets the activity and the dialog but no scanned
                // text.
                QrFinishListener qrFinishListener = new QrFinishListener(QRScannerActivity.this, dialog);
                cancelBtn.setOnClickListener(qrFinishListener);

                dialog.show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        return;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, with a reverse slide.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed; other items fall to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
