/*
 * Binds one zoomable image item: mapBindings fills three slots, with the RelativeLayout root in
 * slot 0, zoomView in slot 1 and imgCount in slot 2. setImageUri sets bit 0 and invalidateAll sets
 * bit 1, each requesting a rebind. executeBindings copies and clears the flags under the lock, and
 * if either bit is set it starts a Glide load of mImageUri into zoomView. For example, a
 * setImageUri after construction leaves 0x3, so the next pass issues one load and the flags end at
 * 0.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.images.ZoomClass;

public class ZoomItemBindingImpl extends ZoomItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imgCount is the only view looked up by id. zoomView in slot 1 comes from its binding
        // tag, which the constructor clears.
        sViewsWithIds.put(R.id.imgCount, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ZoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ZoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ZoomClass) bindings[1]
            , (TextView) bindings[2]
            );
        this.zoomView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a URI set just after the flags were copied is
        // already the one loaded.
        android.net.Uri imageUri = mImageUri;
        // bit 0: uri changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // load the image with a low-resolution thumbnail and a gallery placeholder
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder
            = com.bumptech.glide.Glide.with(zoomView.getContext()).load(imageUri);
            // The multiplier 0.1 asks Glide for a preview at one tenth of the target's size, shown
            // until the full image is ready.
            requestBuilder.thumbnail(0.1f);
            final com.bumptech.glide.request.RequestOptions placeholderOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().placeholder(
                android.R.drawable.ic_menu_gallery);
            // dontAnimate drops the default transition from placeholder to image, and into starts
            // the request with zoomView as its target.
            requestBuilder.apply(placeholderOptions.dontAnimate()).into(this.zoomView);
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
            // OR keeps a pending full-rebind bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
