/*
 * Adds the same pixel spacing on every side of each RecyclerView item.
 */
package e.f.a.a.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(Context context, int space) {
        // The argument is a dimension resource id, and it is converted to whole pixels once, here.
        this.spacing = context.getResources().getDimensionPixelSize(space);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        int i = this.spacing;
        // Each item gets the full spacing on all sides, so two neighbours are separated by twice
        // the value. For example, 8px becomes a 16px gap.
        rect.set(i, i, i, i);
    }
}
