/*
 * Binds the image screen layout, which nests fab_menu_items as a child binding. sIncludes tells
 * mapBindings to place the include found under the root view in slot 1 as a FabMenuItemsBinding.
 * sViewsWithIds puts backBtn in slot 2 and image_view_pager in slot 3. The parent drives the
 * child: the constructor registers it with setContainedBinding, and invalidateAll, executeBindings
 * and hasPendingBindings each reach it after dealing with the parent's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class ImageFragBindingImpl extends ImageFragBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 equals the slot count given to mapBindings. Entry 0 lists the includes directly
        // under the root view, here one fab_menu_items bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"fab_menu_items"}
            , new int[] {1}
            , new int[] {R.layout.fab_menu_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.image_view_pager, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ImageFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[2]
            , (FabMenuItemsBinding) bindings[1]
            , (ViewPager) bindings[3]
            );
        ViewDataBinding includedBinding = this.fabMenu;
        if (includedBinding != null) {
            // Makes this binding the menu's container, so the menu's rebinds are driven from this
            // binding's pass.
            setContainedBinding(includedBinding);
        }
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the menu's pending bindings right after the parent's, so one pass updates both.
        executeBindingsOn(fabMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the menu is dirty.
        if (fabMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The menu is invalidated first, so the single rebind requested next covers both.
        fabMenu.invalidateAll();
        requestRebind();
    }
}
