/*
 * Concrete binding that finds the layout's views by id and hands the grid to the base class.
 * Construction maps the views, tags the root with this binding and schedules a first rebind. After
 * that, executeBindings only clears the single dirty flag, because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bravalia.allinone.onlineshopping.R;

public class AlbumGridBindingImpl extends AlbumGridBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the grid's id to slot 1 of the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(R.id.album_list_grid, 1);
    }

    public long mDirtyFlags = -1L;

    public AlbumGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the root and the grid into a two-slot array, which the private constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AlbumGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GridView) bindings[1]);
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
