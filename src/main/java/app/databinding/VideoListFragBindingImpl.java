/*
 * Connects the video list layout's views to the VideoListFragBinding base. mapBindings fills a
 * four-slot array from sViewsWithIds: the grid goes in slot 1, the text in slot 2 and the progress
 * bar in slot 3, and the root LinearLayout goes in slot 0, kept as mboundView0. Nothing is bound
 * from data: invalidateAll sets mDirtyFlags to 0x1 and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public class VideoListFragBindingImpl extends VideoListFragBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_list_grid, 1);
        sViewsWithIds.put(R.id.noStatusTxt, 2);
        sViewsWithIds.put(R.id.main_progress, 3);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public VideoListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 must exceed the highest slot in sViewsWithIds, 3 here, or the array could
        // not hold that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (GridView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first pass once the views are in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
