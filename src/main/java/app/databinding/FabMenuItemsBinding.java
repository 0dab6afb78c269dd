/*
 * Holds the views of an expandable floating action menu: the delete, share and setting buttons,
 * the delete and share rows, and the FrameLayout root. No variables are declared, so the binding
 * is only a typed set of view references that its subclass fills in once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabMenuItemsBinding extends ViewDataBinding {
    public final FloatingActionButton fabDelete;
    public final FrameLayout fabMenuRoot;
    public final FloatingActionButton fabSetting;
    public final FloatingActionButton fabShare;
    public final LinearLayout layoutFabDelete;
    public final LinearLayout layoutFabShare;
    
    /**
     * Arguments must come in this order; FabMenuItemsBindingImpl passes slots 5, 2, 3, 0, 8, 6, 1,
     * 7 and 4 to match it.
     */
    public FabMenuItemsBinding(Object bindingComponent, View root, int localFieldCount
          , TextView cvtEdit
          , TextView cvtSave
          , FloatingActionButton fabDelete
          , FrameLayout fabMenuRoot
          , FloatingActionButton fabSetting
          , FloatingActionButton fabShare
          , LinearLayout layoutFabDelete
          , LinearLayout layoutFabSettings
          , LinearLayout layoutFabShare
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fabDelete = fabDelete;
        this.fabMenuRoot = fabMenuRoot;
        this.fabSetting = fabSetting;
        this.fabShare = fabShare;
        this.layoutFabDelete = layoutFabDelete;
        this.layoutFabShare = layoutFabShare;
    }
}
