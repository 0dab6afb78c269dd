/*
 * RecyclerView adapter that lists names from a string array, with optional icons from a parallel
 * array of drawable ids. The category fixed at construction picks the row layout: "Files" uses
 * file_list_item and any other value uses tools_list_item. Each holder looks up its name text and
 * logo image once, and onBindViewHolder fills them by position.
 */
package app.files.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final String[] fileNames;
    /**
     * May be null, in which case no icon is ever set. Otherwise it must be at least as long as
     * fileNames, or binding throws ArrayIndexOutOfBoundsException.
     */
    public final int[] iconResIds;
    public final String category;

    public final class FileViewHolder extends RecyclerView.ViewHolder {
         public TextView nameText;
         public ImageView logoView;

        public FileViewHolder(@NonNull View view) {
            super(view);
            // Both layouts must contain fileName and fileLogo views of these types. A missing view
            // leaves the field null and binding then fails, while a different type fails this
            // cast.
            View findViewById = view.findViewById(R.id.fileName);
            this.nameText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.fileLogo);
            this.logoView = (ImageView) findViewById2;
        }
    }
    @Override
    public final int getItemCount() {
        // The row count comes from the names alone; the icon array does not limit it.
        return this.fileNames.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int n) {
        final FileViewHolder holder = (FileViewHolder) viewHolder;
        final String[] fileNames = this.fileNames;
        holder.nameText.setText(fileNames[n]);
        final int[] iconResIds = this.iconResIds;
        // With no icon array, each row keeps whatever image its layout defines.
        if (iconResIds != null) {
            final int iconResId = iconResIds[n];
            final ImageView logoView = holder.logoView;
            logoView.setImageResource(iconResId);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int n) {
        final String category = this.category;
        View inflate;
        // Intrinsics.areEqual is a null-safe equals. The view-type argument n is ignored, so with
        // category "Tools" every row inflates tools_list_item.
        if (Intrinsics.areEqual(category, "Files")) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.file_list_item, viewGroup, false);

        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tools_list_item, viewGroup, false);
        }
        return (RecyclerView.ViewHolder)new FileViewHolder(inflate);
    }

    public FileListAdapter(@NonNull final String[] fileNames, final int[] iconResIds, @NonNull final Context context, @NonNull final String category) {
        this.fileNames = fileNames;
        this.iconResIds = iconResIds;
        this.category = category;
    }
}
