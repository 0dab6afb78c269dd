/*
 * Declares the data and views of one image item: mImageUri is the bound variable, and thumbnail,
 * blurredThumbnail, rootLayout and saveIcon are the views kept. The subclass's setImageUri stores
 * a URI and requests the rebind that loads it into both thumbnails.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    /**
     * Read during executeBindings. Writing the field directly sets no dirty bit, so a change only
     * shows when it goes through setImageUri.
     */
    public Uri mImageUri;
    public final ImageView thumbnail;
    public final ImageView blurredThumbnail;
    public final LinearLayout rootLayout;
    public final ImageView saveIcon;
    
    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount
          , ImageView imageDelete
          , LinearLayout imageDeleteParent
          , ImageView thumbnail
          , ImageView blurredThumbnail
          , LinearLayout imageParent
          , LinearLayout rootLayout
          , ImageView imageSave
          , LinearLayout imageSaveParent
          , ImageView imageShare
          , LinearLayout imageShareParent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.blurredThumbnail = blurredThumbnail;
        this.rootLayout = rootLayout;
        this.saveIcon = imageSave;
    }
    public abstract void setImageUri(Uri imageUri) ;
}
