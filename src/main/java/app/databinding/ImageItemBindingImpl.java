/*
 * Binds one image item: the private constructor casts the mapped views, and executeBindings loads
 * mImageUri into both thumbnails through FileUtils.loadImage. Two dirty bits drive this:
 * setImageUri sets bit 0 and invalidateAll sets bit 1, each followed by requestRebind.
 * executeBindings reads and clears both bits under the lock before acting. For example,
 * construction leaves 0x2, and a setImageUri before the pass makes it 0x3. The next pass sees 0x3
 * & 0x3 as non-zero, loads both images once and leaves the flags at 0.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;
import app.files.FileUtils;

public class ImageItemBindingImpl extends ImageItemBinding  {

    /**
     * Only views found by id are listed. Slots 0, 1 and 2 (root, thumbnail and blurred thumbnail)
     * come from their binding tags, which is why the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_parent, 3);
        sViewsWithIds.put(R.id.image_share_parent, 4);
        sViewsWithIds.put(R.id.image_share, 5);
        sViewsWithIds.put(R.id.image_delete_parent, 6);
        sViewsWithIds.put(R.id.image_delete, 7);
        sViewsWithIds.put(R.id.image_save_parent, 8);
        sViewsWithIds.put(R.id.image_save, 9);
    }
    public long mDirtyFlags = -1L;

    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.thumbnail.setTag(null);
        this.blurredThumbnail.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one synchronized block means a setImageUri that
            // lands after this point sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so this may already be a newer URI than the one the
        // copied flags describe.
        android.net.Uri imageUri = mImageUri;
        // bit 0: uri changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same URI; if none was ever set, null is passed.
            FileUtils.loadImage(this.thumbnail, imageUri);
            FileUtils.loadImage(this.blurredThumbnail, imageUri);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setImageUri(Uri imageUri) {
        this.mImageUri = imageUri;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: 0x2 becomes 0x3, not 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
