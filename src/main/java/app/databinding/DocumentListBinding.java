/*
 * Abstract binding for a list layout with a close button and a title. The close button, list and
 * title are stored in public final fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DocumentListBinding extends ViewDataBinding {

  public final ImageButton closeButton;
  public final ListView documentList;
  public final TextView titleText;
  public DocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView noDocumentText, ListView documentList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.documentList = documentList;
    this.titleText = titleText;
  }
}
