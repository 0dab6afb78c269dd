/*
 * Displays a plain-text file whose path arrives in the file_path intent extra, with the file title
 * in the header and the contents in a scrollable TextView. The whole file is read line by line
 * into memory before it is shown, and a read failure shows a toast while still displaying whatever
 * was read before the error.
 */
package com.bravalia.allinone.onlineshopping.files.documents.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;

import app.docs.close.CloseTxtListener;
import app.files.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

public class OpenTxtFileActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);

        // requireNonNull makes a missing extra fail immediately with a NullPointerException
        // instead of later inside File.
        String filePath = Objects.requireNonNull(getIntent().getStringExtra("file_path"));
        File file = new File(filePath);

        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(FileUtils.getFileTitle(file));

        ImageButton closeAlbumBtn = findViewById(R.id.closeAlbumBtn);
        closeAlbumBtn.setOnClickListener(new CloseTxtListener(this));

        TextView txtContent = findViewById(R.id.txtContent);
        // ScrollingMovementMethod lets the TextView scroll long content by itself.
        txtContent.setMovementMethod(new ScrollingMovementMethod());

        // Read text from file
        StringBuilder text = new StringBuilder();

        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line;

            // readLine strips each line terminator and a newline is appended back, so every line
            // including the last ends with '\n'; for example, content "a\r\nb" is shown as
            // "a\nb\n".
            while ((line = bufferedReader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            bufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
            // The screen still opens on failure; text holds any lines read before the error,
            // possibly none, and is shown below.
            Toast.makeText(getApplicationContext(), "Error reading file!", Toast.LENGTH_LONG).show();
        }

//Set the text
        txtContent.setText(text.toString());
    }
}
