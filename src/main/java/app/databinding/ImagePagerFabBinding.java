package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Pager screen with a back button and an included status submenu. The submenu's own binding is
 * exposed, not its views.
 */
public abstract class ImagePagerFabBinding extends ViewDataBinding {

  public static final int defaultIncludeId = 0;
  public final FloatingActionButton backButton;
  public final ViewPager imagePager;
  public final StatusSubmenuBinding statusSubmenu;

  public ImagePagerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backButton, ViewPager imagePager, StatusSubmenuBinding statusSubmenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imagePager = imagePager;
    this.statusSubmenu = statusSubmenu;
  }
}
