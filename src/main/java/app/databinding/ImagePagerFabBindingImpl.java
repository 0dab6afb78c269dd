/*
 * Concrete binding for the image pager layout, which owns a nested StatusSubmenuBinding.
 * mapBindings fills four slots: 0 is the root RelativeLayout, 1 the included submenu's binding, 2
 * the back button and 3 the pager. The constructor registers the submenu as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each pass on to the submenu, so the pair
 * rebinds together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class ImagePagerFabBindingImpl extends ImagePagerFabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        // Four slots in total. The include at index 0 places the status_submenu layout's binding
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"status_submenu"}, new int[]{1}, new int[]{R.layout.status_submenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.image_view_pager, 3);
    }

    public ImagePagerFabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImagePagerFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (ViewPager) bindings[3], (StatusSubmenuBinding) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers the submenu binding as contained in this one before the first invalidateAll
        // reaches it.
        setContainedBinding(statusSubmenu);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 4 marks this binding dirty. The submenu is invalidated too, so it also rebinds.
            mDirtyFlags = 4L;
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
        // Pending changes in the submenu count as pending here, even when this binding's own flag
        // is clear.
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
