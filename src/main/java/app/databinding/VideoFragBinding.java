/*
 * Declares the views of a video screen: the included menu as a FabMenuItemsBinding, a floating
 * action button, and an ExoPlayer PlayerView. inflate loads R.layout.video_frag through
 * ViewDataBinding.inflateInternal with no binding component. It then casts the binding the library
 * creates for that layout to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;

public abstract class VideoFragBinding extends ViewDataBinding {
    public final FabMenuItemsBinding fabMenu;
    public final FloatingActionButton fab;
    public final PlayerView playerView;
    
    public VideoFragBinding(Object bindingComponent, View root, int localFieldCount
          , FabMenuItemsBinding fabMenu
          , FloatingActionButton fab
          , PlayerView playerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fabMenu = fabMenu;
        this.fab = fab;
        this.playerView = playerView;
    }
    public static VideoFragBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
        return (VideoFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_frag, root, attachToRoot, null);
    }
}
