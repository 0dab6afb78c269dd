package com.bravalia.allinone.onlineshopping.files.documents.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;

import app.docs.close.ClosePdfListener;
import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Shows the pages of the PDF named by the "file_path" extra, one image per page, rendered with
 * PdfRenderer as the list scrolls.
 */
public class PdfViewActivity extends AppCompatActivity {

    public ParcelFileDescriptor descriptor;
    public PdfRenderer renderer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        // A missing "file_path" extra throws NullPointerException here and stops onCreate.
        String filePath = Objects.requireNonNull(getIntent().getStringExtra("file_path"));
        File file = new File(filePath);

        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(FileUtils.getFileTitle(file));

        ImageButton closeAlbumBtn = findViewById(R.id.closeAlbumBtn);
        closeAlbumBtn.setOnClickListener(new ClosePdfListener(this));

        ListView pdfPages = findViewById(R.id.pdfPages);
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pdfPages.setAdapter(new PageAdapter(renderer));
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error reading file!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.close();
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One row per page. A page is drawn at the list's width, white behind it.
     */
    public static class PageAdapter extends BaseAdapter {
        public final PdfRenderer renderer;

        public PageAdapter(PdfRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public int getCount() {
            return renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView pageView;
            if (convertView instanceof ImageView) {
                pageView = (ImageView) convertView;
            } else {
                pageView = new ImageView(parent.getContext());
                pageView.setAdjustViewBounds(true);
                pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
            // Only one page may be open at a time.
            PdfRenderer.Page page = renderer.openPage(position);
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pageView.setImageBitmap(bitmap);
            return pageView;
        }
    }
}
