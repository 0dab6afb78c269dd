/*
 * Abstract binding for the image album layout. The constructor accepts the button, the grid and
 * two text views, and forwards the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageAlbumBinding extends ViewDataBinding {

  public ImageAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, GridView imageAlbumList, TextView noStatusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
