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

import com.bravalia.allinone.onlineshopping.R;

import e.e.d.v.a.b_2;
import app.toast.ToastUtils;
import app.shop.handlers.QrOpenBrowserListener;
import app.shop.handlers.QrShareListener;
import app.shop.handlers.QrCloseListener;
import app.shop.handlers.QrFinishListener;

import java.util.Collection;
import java.util.Objects;

/**
 * Creates the scanner in onCreate and shows a matched result in a dialog with open, share and
 * cancel actions.
 */
public class QRScannerActivity extends AppCompatActivity {
    public final Context activityContext = QRScannerActivity.this;
    public e.e.d.v.a.a barcodeScanner;
    public Button reScanButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(c.i.c.a.b(this, R.color.colorPrimary));
        Objects.requireNonNull(getSupportActionBar()).x(R.string.scan_qrcode);
        getSupportActionBar().p(true);
        getSupportActionBar().s(2.0f);

        barcodeScanner = new e.e.d.v.a.a(QRScannerActivity.this);
        barcodeScanner.a();

        reScanButton = findViewById(R.id.reScan);
        QrCloseListener qrCloseListener = new QrCloseListener(QRScannerActivity.this);
        reScanButton.setOnClickListener(qrCloseListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Collection<String> codeTypes = e.e.d.v.a.a.e;
        b_2 scanResult;
        // 49374 is the request code the scanner was started with
        if (requestCode == 49374) {
            // On success, every result extra is read into the result object.
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
                int orientationExtra = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                // Integer.MIN_VALUE is the default for a missing orientation extra, so a missing
                // extra becomes null rather than 0.
                Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
                String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String imagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                scanResult = new b_2(contents, formatName, rawBytes, orientation, errorCorrectionLevel, imagePath, intent);
            } else {
                // On cancel or failure, only the returned intent is wrapped.
                scanResult = new b_2(intent);
            }
        } else {
            scanResult = null;
        }
        // Other request codes go to the superclass; handled ones return without calling it.
        if (scanResult != null) {
            // A null a_4 shows the not-found toast and reveals the re-scan button. Otherwise the
            // button is hidden and a_4 drives the dialog.
            if (scanResult.a_4 == null) {
                Toast toast = ToastUtils.toast;
                ToastUtils.showToast(QRScannerActivity.this, getString(R.string.result_not_found));
                reScanButton.setVisibility(View.VISIBLE);
            } else {
                reScanButton.setVisibility(View.GONE);
                final String scanResultStr = scanResult.a_4;
                AlertDialog dialog;
                LayoutInflater factory = LayoutInflater.from(activityContext);
                final View ExitView = factory.inflate(R.layout.scan_result_dialog, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                builder.setTitle(R.string.scan_results);
                builder.setMessage(scanResult.a_4);
                builder.setView(ExitView);
                // Not cancelable, so the dialog is left only through the open, share and cancel
                // listeners, which all receive it.
                builder.setCancelable(false);
                dialog = builder.create();

                Button openWith = ExitView.findViewById(R.id.openWith);
                QrOpenBrowserListener qrOpenBrowserListener = new QrOpenBrowserListener(QRScannerActivity.this, scanResultStr, dialog);
                openWith.setOnClickListener(qrOpenBrowserListener);

                Button shareIt = ExitView.findViewById(R.id.shareIt);
                QrShareListener qrShareListener = new QrShareListener(QRScannerActivity.this, scanResultStr, dialog);
                shareIt.setOnClickListener(qrShareListener);

                Button cancelBtn = ExitView.findViewById(R.id.cancelBtn);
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
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
