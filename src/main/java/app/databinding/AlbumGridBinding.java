/*
 * Abstract binding for a layout that holds a grid. The constructor passes its first three
 * arguments to ViewDataBinding and keeps the GridView it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumGridBinding extends ViewDataBinding {

  public static final int defaultIncludeId = 0;
  public final GridView albumGrid;
  public AlbumGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView albumGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumGrid = albumGrid;
  }
}
