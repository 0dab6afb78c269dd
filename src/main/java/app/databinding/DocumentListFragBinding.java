/*
 * Abstract binding for the document_list_frag layout, holding its list and its empty-state text.
 * The static inflate method inflates that layout and returns the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public abstract class DocumentListFragBinding extends ViewDataBinding {

  public final ListView documentList;
  public final TextView noDocumentText;

  public static DocumentListFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component. The cast is to this abstract type, so the concrete binding
    // that inflateInternal creates must extend it.
    return ((DocumentListFragBinding)inflateInternal(inflater, R.layout.document_list_frag, root, attachToRoot, null));
  }

  public DocumentListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView documentList, TextView noDocumentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentList = documentList;
    this.noDocumentText = noDocumentText;
  }
}
