/*
 * Concrete binding for the video album layout. mapBindings collects five views via sViewsWithIds,
 * and the private constructor passes four of them to the base class. It then clears the root's
 * tag, registers this binding on the root and calls invalidateAll. The dirty flag is 1 after
 * invalidateAll and 0 after executeBindings, which binds no values; hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bravalia.allinone.onlineshopping.R;

public class VideoAlbumBindingImpl extends VideoAlbumBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeAlbumBtn, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.video_album_list, 3);
        sViewsWithIds.put(R.id.noStatusTxt, 4);
    }

    public long mDirtyFlags = -1L;

    public VideoAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is button, empty-state text, title, grid, so the slots go 1, 4, 2, 3.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (GridView) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
