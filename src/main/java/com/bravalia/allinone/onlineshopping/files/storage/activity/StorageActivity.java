/*
 * Browses external storage as a flat list. loadDirectory reads one directory and gives the adapter
 * two lists: the display names, and pathList, which holds the full path at each same position.
 * Directories come before files, each group ordered newest first, with a leading "../" entry
 * everywhere except at rootPath. Every load rewrites atRoot and pathList, and onBackPressed reads
 * them to go up one level through the "../" entry or to finish at the root.
 */
package com.bravalia.allinone.onlineshopping.files.storage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;
import app.databinding.DocumentListBinding;
import app.files.adapter.FileListAdapter;
import app.files.listeners.CloseStorageListener;
import app.files.listeners.StorageItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class StorageActivity extends AppCompatActivity {

    public DocumentListBinding binding;

    /**
     * Fixed when the activity is constructed; loadDirectory compares path strings against it to
     * decide whether to add the "../" entry.
     */
    public final String rootPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Parallel to the displayed names: index i holds the full path of row i, and when not at the
     * root, index 0 is the parent directory.
     */
    public ArrayList<String> pathList;
    public boolean atRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storage);
        binding.titleText.setText(R.string.storage);
        binding.closeButton.setOnClickListener(new CloseStorageListener(this));
        this.loadDirectory(rootPath);
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void loadDirectory(String path) {

        // Display names; directories are added in the loop and files are appended afterwards, so
        // folders lead the list.
        ArrayList<String> list = new ArrayList<>();

        this.atRoot = true;
        this.pathList = new ArrayList<>();

        ArrayList<String> files = new ArrayList<>();
        ArrayList<String> filePaths = new ArrayList<>();

        File currentDir = new File(path);
        // listFiles returns null when the path is not a readable directory; the list then holds
        // only the "../" entry, or nothing at the root.
        File[] dirEntries = currentDir.listFiles();

        // entry for navigating up to the parent directory
        if (!path.equals(this.rootPath)) {
            list.add("../");
            this.pathList.add(currentDir.getParent());
            this.atRoot = false;
        }

        if (dirEntries != null) {

            // Sorted by last-modified time, newest first, before the split into folders and files,
            // so each group keeps that order.
            Arrays.sort(dirEntries, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            for (File temp : dirEntries) {
                if (!temp.isHidden()) {
                    if (temp.isDirectory()) {
                        list.add(temp.getName());
                        this.pathList.add(temp.getPath());
                    } else {
                        files.add(temp.getName());
                        filePaths.add(temp.getPath());
                    }
                }

            }
        }

        list.addAll(files);
        this.pathList.addAll(filePaths);

        // The adapter and the item click listener are replaced on every load.
        FileListAdapter fileListAdapter = new FileListAdapter(this, list, pathList, atRoot);
        this.binding.documentList.setAdapter(fileListAdapter);
        this.binding.documentList.setOnItemClickListener(new StorageItemClickListener(this));
    }

    @Override
    public void onBackPressed() {

        // Index 0 is the parent only when atRoot is false, which is why the lookup is skipped at
        // the root.
        File temp = this.atRoot ? null : new File(pathList.get(0));

        if (this.atRoot) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        } else if (temp.isDirectory()) {
            // If the parent is not a directory, nothing happens and the back press is ignored.
            this.loadDirectory(temp.toString());
            // A parent named "0" shows the storage title instead of its folder name.
            if (temp.getName().equals("0")) {
                binding.titleText.setText(R.string.storage);
            } else {
                binding.titleText.setText(temp.getName());
            }
        }
    }
}
