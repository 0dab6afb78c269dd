/*
 * Abstract binding for the video album layout. The constructor accepts the button, two text views
 * and the grid, and forwards the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoAlbumBinding extends ViewDataBinding {

  public VideoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView noStatusText, TextView titleText, GridView videoAlbumList) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
