/*
 * Declares the views of an image list screen, a GridView and a TextView. The constructor stores
 * its imageListGrid and noStatusTxt arguments as imageGrid and noStatusText. inflate loads
 * R.layout.image_list_frag through ViewDataBinding.inflateInternal and casts the resulting binding
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public abstract class ImageListFragBinding extends ViewDataBinding {
    public final GridView imageGrid;
    public final TextView noStatusText;
    
    public ImageListFragBinding(Object bindingComponent, View root, int localFieldCount
          , GridView imageListGrid
          , TextView noStatusTxt
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageGrid = imageListGrid;
        this.noStatusText = noStatusTxt;
    }
    public static ImageListFragBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
        return (ImageListFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_list_frag, root, attachToRoot, null);
    }
}
