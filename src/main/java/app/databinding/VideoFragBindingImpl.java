/*
 * Binds the video screen layout and its nested fab_menu_items binding. sIncludes places the
 * include found under the root view in slot 1. sViewsWithIds puts videoBackBtn in slot 2 and
 * video_view in slot 3, which are cast to FloatingActionButton and PlayerView. The parent owns the
 * child's rebinds: it registers the child with setContainedBinding, invalidates it in
 * invalidateAll, runs it in executeBindings and counts its pending state in hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public class VideoFragBindingImpl extends VideoFragBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"fab_menu_items"}
            , new int[] {1}
            , new int[] {R.layout.fab_menu_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoBackBtn, 2);
        sViewsWithIds.put(R.id.video_view, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public VideoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FabMenuItemsBinding) bindings[1]
            , (FloatingActionButton) bindings[2]
            , (PlayerView) bindings[3]
            );
        ViewDataBinding includedBinding = this.fabMenu;
        if (includedBinding != null) {
            // Makes this binding the menu's container, so the menu's rebinds happen inside this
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
        // The menu's bindings run in the same pass, after this binding's flags are cleared.
        executeBindingsOn(fabMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu counts as pending for the whole screen.
        if (fabMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The menu is invalidated first, so the single rebind requested next covers both.
        fabMenu.invalidateAll();
        requestRebind();
    }
}
