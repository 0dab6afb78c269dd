/*
 * Declares an image URI variable and the views of one zoomable image item: a ZoomClass view, and a
 * count TextView stored as imageCount. The subclass's setImageUri loads the URI into zoomView.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.files.images.ZoomClass;

public abstract class ZoomItemBinding extends ViewDataBinding {
    public Uri mImageUri;
    public final ZoomClass zoomView;
    public final TextView imageCount;
    
    public ZoomItemBinding(Object bindingComponent, View root, int localFieldCount
          , ZoomClass zoomView
          , TextView imgCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.zoomView = zoomView;
        this.imageCount = imgCount;
    }
    public abstract void setImageUri(Uri imageUri) ;
}
