/*
 * Concrete binding for the archive layout. The public constructor has mapBindings collect five
 * views into an array. The private one casts those slots to the base fields, tags the root with
 * this binding and calls invalidateAll to schedule a rebind. The dirty flag starts at -1, is set
 * to 1 by invalidateAll and is cleared by executeBindings; hasPendingBindings reports whether it
 * is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bravalia.allinone.onlineshopping.R;

public class ArchiveListBindingImpl extends ArchiveListBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.archives_list, 3);
        sViewsWithIds.put(R.id.noDocumentTxt, 4);
    }

    public long mDirtyFlags = -1L;

    public ArchiveListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArchiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds, not the parameter order: slot 3 is the list, 1 the
        // button, 4 the empty text and 2 the title.
        super(bindingComponent, root, 0, (ListView) bindings[3], (ImageButton) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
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
