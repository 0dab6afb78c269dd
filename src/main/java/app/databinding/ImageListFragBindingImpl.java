/*
 * Connects the image list layout's views to the ImageListFragBinding base. mapBindings fills a
 * three-slot array: the GridView goes in slot 1 and the TextView in slot 2, both by id, and the
 * root LinearLayout goes in slot 0, kept as mboundView0. With no variables, the dirty flag only
 * records that a pass is due: invalidateAll sets 0x1 and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public class ImageListFragBindingImpl extends ImageListFragBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_list_grid, 1);
        sViewsWithIds.put(R.id.noStatusTxt, 2);
    }
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ImageListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImageListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root used while views were being mapped, before this binding
        // registers itself on the root.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
