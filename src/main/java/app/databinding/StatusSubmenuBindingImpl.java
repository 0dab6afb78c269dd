/*
 * Concrete binding for the status submenu layout, which the pager bindings hold as statusSubmenu.
 * mapBindings fills twelve slots: slot 0 is the root FrameLayout and slots 1 to 11 are the ids in
 * sViewsWithIds. The private constructor casts the slots into the base parameter order. Its dirty
 * flag is set by invalidateAll and cleared by executeBindings, and the pager bindings call both,
 * along with hasPendingBindings, on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class StatusSubmenuBindingImpl extends StatusSubmenuBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are not grouped by role; for example, the delete layout is slot 1 and the
        // delete button slot 3. The private constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.layoutFabStatusDelete, 1);
        sViewsWithIds.put(R.id.cvtSave, 2);
        sViewsWithIds.put(R.id.fabStatusDelete, 3);
        sViewsWithIds.put(R.id.layoutFabStatusShare, 4);
        sViewsWithIds.put(R.id.cvtEdit, 5);
        sViewsWithIds.put(R.id.fabStatusShare, 6);
        sViewsWithIds.put(R.id.layoutFabStatusSave, 7);
        sViewsWithIds.put(R.id.cvtPhoto, 8);
        sViewsWithIds.put(R.id.fabStatusSave, 9);
        sViewsWithIds.put(R.id.layoutFabStatusSettings, 10);
        sViewsWithIds.put(R.id.fabStatusSetting, 11);
    }

    public StatusSubmenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StatusSubmenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (FrameLayout) bindings[0], (FloatingActionButton) bindings[3], (FloatingActionButton) bindings[9], (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[10], (LinearLayout) bindings[4]);
        // The root is passed to the base class as slot 0 rather than kept in its own field, so its
        // tag is cleared through rootLayout.
        rootLayout.setTag(null);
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
