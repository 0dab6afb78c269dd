/*
 * Declares the views of an image screen: a floating action button, the included menu as its own
 * FabMenuItemsBinding, and a ViewPager. inflate loads R.layout.image_frag through
 * ViewDataBinding.inflateInternal with no binding component, then casts the binding the library
 * creates to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public abstract class ImageFragBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final FabMenuItemsBinding fabMenu;
    public final ViewPager imagePager;
    
    public ImageFragBinding(Object bindingComponent, View root, int localFieldCount
          , FloatingActionButton fab
          , FabMenuItemsBinding fabMenu
          , ViewPager imagePager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.fabMenu = fabMenu;
        this.imagePager = imagePager;
    }
    public static ImageFragBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the new view is not added to root; root then only supplies
        // layout parameters.
        return (ImageFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_frag, root, attachToRoot, null);
    }
}
