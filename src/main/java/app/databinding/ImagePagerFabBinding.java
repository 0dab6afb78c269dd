/*
 * Abstract binding for the status_image_frag layout: a back button, a ViewPager and an included
 * submenu whose own binding is held in statusSubmenu. Callers obtain it through inflate, which
 * inflates that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public abstract class ImagePagerFabBinding extends ViewDataBinding {

  public static final int defaultIncludeId = 0;
  public final FloatingActionButton backButton;
  public final ViewPager imagePager;
  /**
   * Nested binding for the included submenu layout, so its buttons are reached through this field,
   * for example statusSubmenu.deleteFab.
   */
  public final StatusSubmenuBinding statusSubmenu;

  public ImagePagerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backButton, ViewPager imagePager, StatusSubmenuBinding statusSubmenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imagePager = imagePager;
    this.statusSubmenu = statusSubmenu;
  }

  /**
   * Inflates status_image_frag with a null binding component and casts the result to this type.
   */
  public static ImagePagerFabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ((ImagePagerFabBinding)inflateInternal(inflater, R.layout.status_image_frag, root, attachToRoot, null));
  }
}
