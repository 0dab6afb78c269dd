/*
 * Builds the document row binding from an inflated layout and hands its views to the abstract
 * base. mapBindings fills a six-slot array: slots 1 to 5 come from the ids in sViewsWithIds, and
 * slot 0 holds the root. The private constructor then casts each slot to its field. mDirtyFlags is
 * the only mutable state: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public class DocumentItemBindingImpl extends DocumentItemBinding  {

    /**
     * Slot numbers here must agree with the casts in the private constructor. For example,
     * R.id.documentName maps to 2, so bindings[2] becomes documentName.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.documentIcon, 1);
        sViewsWithIds.put(R.id.documentName, 2);
        sViewsWithIds.put(R.id.documentSize, 3);
        sViewsWithIds.put(R.id.documentDate, 4);
        sViewsWithIds.put(R.id.documentAction, 5);
    }
    public long mDirtyFlags = -1L;

    public DocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag, which served only to locate views while they were being mapped.
        this.documentRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts the binding dirty so the first bind pass runs once the views are in place.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFileUri(Uri fileUri) {
        // no bound expression uses the file uri
    }
}
