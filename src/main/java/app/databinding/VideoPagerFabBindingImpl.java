/*
 * Concrete binding for the video pager layout, with the status submenu included as a nested
 * binding. mapBindings fills four slots: 0 is the root RelativeLayout, 1 the submenu's binding
 * from the include, 2 the back button and 3 the PlayerView. The constructor registers the submenu
 * as a contained binding. invalidateAll, hasPendingBindings and executeBindings each pass on to
 * the submenu, so the outer and nested bindings rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class VideoPagerFabBindingImpl extends VideoPagerFabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        // The include at index 0 puts the status_submenu binding in slot 1. 4 is the total slot
        // count, which is also given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"status_submenu"}, new int[]{1}, new int[]{R.layout.status_submenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }

    public VideoPagerFabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoPagerFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (StatusSubmenuBinding) bindings[1], (PlayerView) bindings[3]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(statusSubmenu);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 marks this binding dirty. It differs from the image pager's 4, but only being
            // non-zero matters to hasPendingBindings.
            mDirtyFlags = 2L;
        }
        statusSubmenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending submenu makes this binding report pending too.
        if (statusSubmenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // runs the bindings of the included submenu
        executeBindingsOn(statusSubmenu);
    }

}
