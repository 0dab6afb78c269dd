/*
 * Connects a list layout's views to its DocumentListFragBinding base. mapBindings fills a
 * three-slot array: the ListView goes in slot 1 and the TextView in slot 2, both found by id, and
 * the root LinearLayout goes in slot 0, kept here as mboundView0. No variable is bound, so
 * invalidateAll only sets a flag and requests a rebind. executeBindings only clears that flag, so
 * hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public class DocumentListBindingImpl2 extends DocumentListFragBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_list_grid, 1);
        sViewsWithIds.put(R.id.noDocumentTxt, 2);
    }
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public DocumentListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DocumentListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
