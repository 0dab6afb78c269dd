/*
 * Concrete binding for the main screen. The public constructor asks mapBindings for six slots:
 * slot 0 is the root FrameLayout and slots 1 to 5 are the ids in sViewsWithIds. The private
 * constructor casts each slot to its base field, clears the root's tag, stores this binding on the
 * root and calls invalidateAll. Beyond that it tracks one dirty flag, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.bravalia.allinone.onlineshopping.R;

public class MainBindingImpl extends MainBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.main_tab_layout, 3);
        sViewsWithIds.put(R.id.main_view_pager, 4);
        sViewsWithIds.put(R.id.main_frag_container, 5);
    }

    public long mDirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the fragment container, is the second argument because the base parameter order
        // is button, container, tabs, pager, title.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (FrameLayout) bindings[5], (TabLayout) bindings[3], (ViewPager) bindings[4], (TextView) bindings[2]);
        mboundView0 = (FrameLayout) bindings[0];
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
