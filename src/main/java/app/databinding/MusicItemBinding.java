/*
 * Concrete music-row binding that finds the row's views by resource id and hands them to the base
 * class. A dirty-flag field tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravalia.allinone.onlineshopping.R;

public class MusicItemBinding extends MusicItemBaseBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is not listed
   * and is read as the container.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.musicIcon, 1);
    sViewsWithIds.put(R.id.musicName, 2);
    sViewsWithIds.put(R.id.musicSize, 3);
    sViewsWithIds.put(R.id.musicDate, 4);
    sViewsWithIds.put(R.id.musicAction, 5);
  }
  /**
   * Bit field of pending changes. It starts at -1 (all bits set), the constructor's invalidateAll
   * sets it to 2, and executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public MusicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view into a six-slot array, slot 0 plus the five ids above, which
    // the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast into the base constructor's order: 0 container, 5 action, 4 date, 1 icon, 2
    // name, 3 size, with no observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    this.musicContainer.setTag(null);
    // Tags the root with this binding so the binding can later be found from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Every read and write of mDirtyFlags locks this object, so hasPendingBindings sees a
    // consistent value.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setUri(@Nullable Uri uri) {
  }

}
