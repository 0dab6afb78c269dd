/*
 * Opens a popup menu anchored on a row's action button and handles its delete choice. The menu
 * resource is chosen at click time: delete_menu for a directory, home_menu for anything else.
 * Choosing deleteItem runs the adapter's deleteRecursive on the stored path; any other item does
 * nothing here.
 */
package app.files.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

import java.io.File;

public final class FileMenuClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        FileListAdapter.ViewHolder holder = this.holder;
        File file = this.file;
        String path = this.path;

        adapter.popupMenu = new PopupMenu(adapter.context, holder.actionView);
        if(file.isDirectory())
            adapter.popupMenu.getMenuInflater().inflate(R.menu.delete_menu, adapter.popupMenu.getMenu());
        else
            adapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        adapter.popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.deleteItem:
                    // Uses path, the form with file: and %20 already stripped by getView, rather
                    // than file.
                    adapter.deleteRecursive(new File(path));
                    break;
            }
            // False reports the click as not consumed.
            return false;
        });
        adapter.popupMenu.show();
    }

    public final FileListAdapter adapter;

    public final FileListAdapter.ViewHolder holder;

    public final File file;

    public final String path;

    public FileMenuClickListener(FileListAdapter adapter, FileListAdapter.ViewHolder holder, File file, String path) {
        this.adapter=adapter;
        this.holder= holder;
        this.file= file;
        this.path= path;
    }
}
