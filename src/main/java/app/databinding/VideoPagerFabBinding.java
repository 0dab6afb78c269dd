/*
 * Abstract binding for the status_video_frag layout: a back button, an ExoPlayer PlayerView and an
 * included submenu whose binding is held in statusSubmenu. Callers obtain it through inflate,
 * which inflates that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public abstract class VideoPagerFabBinding extends ViewDataBinding {

  public static final int defaultIncludeId = 0;
  public final FloatingActionButton backButton;
  public final StatusSubmenuBinding statusSubmenu;

  /**
   * PlayerView from the ExoPlayer UI library. This binding exposes it without configuring it.
   */
  public final PlayerView videoView;

  public VideoPagerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backButton, StatusSubmenuBinding statusSubmenu, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.statusSubmenu = statusSubmenu;
    this.videoView = videoView;
  }

  /**
   * Inflates status_video_frag with a null binding component and casts the result to this type.
   */
  public static VideoPagerFabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ((VideoPagerFabBinding)inflateInternal(inflater, R.layout.status_video_frag, root, attachToRoot, null));
  }
}
