/*
 * Finds the menu's views in an inflated fab_menu_items layout and passes them to the abstract
 * base. mapBindings fills a nine-slot array: slots 1 to 8 come from the ids in sViewsWithIds, and
 * slot 0 holds the FrameLayout root. With nothing to bind, invalidateAll sets mDirtyFlags to 0x1
 * and requests a rebind, and executeBindings resets it to 0. hasPendingBindings reports whether it
 * is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class FabMenuItemsBindingImpl extends FabMenuItemsBinding  {

    /**
     * Each id names the array slot that the private constructor reads. For example, R.id.fabShare
     * maps to 6, so bindings[6] is passed as fabShare. A new view needs a free slot here and a
     * larger count in mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFabDelete, 1);
        sViewsWithIds.put(R.id.cvtSave, 2);
        sViewsWithIds.put(R.id.fabDelete, 3);
        sViewsWithIds.put(R.id.layoutFabShare, 4);
        sViewsWithIds.put(R.id.cvtEdit, 5);
        sViewsWithIds.put(R.id.fabShare, 6);
        sViewsWithIds.put(R.id.layoutFabSettings, 7);
        sViewsWithIds.put(R.id.fabSetting, 8);
    }
    public long mDirtyFlags = -1L;

    public FabMenuItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FabMenuItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (FrameLayout) bindings[0]
            , (FloatingActionButton) bindings[8]
            , (FloatingActionButton) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            );
        this.fabMenuRoot.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this object.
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
