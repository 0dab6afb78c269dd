/*
 * Base data-binding class for one music list row. It keeps final references to the row's
 * container, action, name, size and date views, which a subclass locates and passes in. It also
 * declares setUri for subclasses to accept a Uri.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MusicItemBaseBinding extends ViewDataBinding {
  
  @NonNull
  public final LinearLayout musicContainer;

  @NonNull
  public final ImageView musicAction;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicSize;

  @NonNull
  public final TextView musicDate;

  /**
   * Forwards the binding component, root and observed-field count to ViewDataBinding, then stores
   * the views. The view arguments come in the order container, action, date, icon, name, size,
   * which differs from the field order, so callers must keep this order.
   */
  public MusicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout musicContainer, ImageView musicAction, TextView musicDate,
      ImageView musicIcon, TextView musicName, TextView musicSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicContainer = musicContainer;
    this.musicAction = musicAction;
    this.musicName = musicName;
    this.musicSize = musicSize;
    this.musicDate = musicDate;
  }

  /**
   * Each subclass decides what a new Uri does to the row.
   */
  public abstract void setUri(@Nullable Uri uri);

}
