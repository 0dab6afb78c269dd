/*
 * Declares the data and views of one video item: mVideoUri is the bound variable. The views kept
 * are thumbnail, blurredThumbnail, the RelativeLayout root, a play button and saveIcon. The
 * subclass's setVideoUri stores a URI and requests the rebind that draws its thumbnail into both
 * image views.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class VideoItemBinding extends ViewDataBinding {
    /**
     * Writing this field directly flags nothing. setVideoUri sets the dirty bit that makes the
     * next pass reload the thumbnails.
     */
    public Uri mVideoUri;
    public final ImageView thumbnail;
    public final ImageView blurredThumbnail;
    public final RelativeLayout rootLayout;
    public final FloatingActionButton playButton;
    public final ImageView saveIcon;
    
    /**
     * Argument order matches VideoItemBindingImpl, which passes slots 1, 2, 0 and 3 first, then
     * the delete, save and share views. videoSave is the argument kept as saveIcon.
     */
    public VideoItemBinding(Object bindingComponent, View root, int localFieldCount
          , ImageView thumbnail
          , ImageView blurredThumbnail
          , RelativeLayout rootLayout
          , FloatingActionButton playButton
          , ImageView videoDelete
          , LinearLayout videoDeleteParent
          , ImageView videoSave
          , LinearLayout videoSaveParent
          , ImageView videoShare
          , LinearLayout videoShareParent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.blurredThumbnail = blurredThumbnail;
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.saveIcon = videoSave;
    }
    public abstract void setVideoUri(Uri videoUri) ;
}
