/*
 * Abstract binding for the status submenu: floating action buttons, LinearLayouts and text views
 * inside a root FrameLayout. The constructor receives twelve views after the three base arguments
 * and stores eight of them in public final fields. The pager bindings reach these fields through
 * their statusSubmenu field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StatusSubmenuBinding extends ViewDataBinding {

  public final FrameLayout rootLayout;
  public final FloatingActionButton deleteFab;
  public final FloatingActionButton saveFab;
  public final FloatingActionButton settingsFab;
  public final FloatingActionButton shareFab;
  public final LinearLayout deleteLayout;
  public final LinearLayout saveLayout;
  public final LinearLayout shareLayout;

  /**
   * Parameter order is three text views, the root, four buttons, then four layouts. The concrete
   * binding casts its array slots into this order.
   */
  public StatusSubmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cvtEdit, TextView cvtPhoto, TextView cvtSave, FrameLayout rootLayout,
      FloatingActionButton deleteFab, FloatingActionButton saveFab,
      FloatingActionButton settingsFab, FloatingActionButton shareFab, LinearLayout deleteLayout,
      LinearLayout saveLayout, LinearLayout settingsLayout, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deleteFab = deleteFab;
    this.saveFab = saveFab;
    this.settingsFab = settingsFab;
    this.shareFab = shareFab;
    this.deleteLayout = deleteLayout;
    this.saveLayout = saveLayout;
    this.shareLayout = shareLayout;
  }
}
