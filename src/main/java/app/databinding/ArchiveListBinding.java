/*
 * Abstract binding for a layout with a list, a close button, an empty-state text and a title. Each
 * view passed to the constructor is stored in a public final field for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArchiveListBinding extends ViewDataBinding {

  public final ListView archiveList;
  public final ImageButton closeButton;
  public final TextView noDocumentText;
  public final TextView titleText;

  public ArchiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView archiveList, ImageButton closeButton, TextView noDocumentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveList = archiveList;
    this.closeButton = closeButton;
    this.noDocumentText = noDocumentText;
    this.titleText = titleText;
  }
}
