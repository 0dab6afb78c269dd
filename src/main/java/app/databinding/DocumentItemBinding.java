/*
 * Declares the view handles of one document row: an action image, date text, icon, name text, size
 * text and the LinearLayout root. The constructor sets each of them once, and they stay final. A
 * subclass implements setFileUri and the rebind methods of ViewDataBinding.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DocumentItemBinding extends ViewDataBinding {
    public final ImageView documentAction;
    public final TextView documentDate;
    public final ImageView documentIcon;
    public final TextView documentName;
    public final TextView documentSize;
    public final LinearLayout documentRoot;
    
    public DocumentItemBinding(Object bindingComponent, View root, int localFieldCount
          , ImageView documentAction
          , TextView documentDate
          , ImageView documentIcon
          , TextView documentName
          , TextView documentSize
          , LinearLayout documentRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.documentAction = documentAction;
        this.documentDate = documentDate;
        this.documentIcon = documentIcon;
        this.documentName = documentName;
        this.documentSize = documentSize;
        this.documentRoot = documentRoot;
    }
    /**
     * Abstract so that the concrete binding decides how, or whether, a file URI changes the row's
     * views.
     */
    public abstract void setFileUri(Uri fileUri) ;
}
