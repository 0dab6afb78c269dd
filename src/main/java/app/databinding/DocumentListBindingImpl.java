/*
 * Concrete binding for the document list layout. mapBindings fills a five-slot array using
 * sViewsWithIds, and the private constructor casts the slots to the base class's views. It then
 * clears the root's tag, stores this binding under R.id.dataBinding on the root and calls
 * invalidateAll. No values are bound, so the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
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

public class DocumentListBindingImpl extends DocumentListBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.rl_lvListRoot, 3);
        sViewsWithIds.put(R.id.noDocumentTxt, 4);
    }

    public long mDirtyFlags = -1L;

    public DocumentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DocumentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes from the rl_lvListRoot id and is cast to ListView, so that view must be a
        // ListView or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[4], (ListView) bindings[3], (TextView) bindings[2]);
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
