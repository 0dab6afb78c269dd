/*
 * Binds one video item: the private constructor casts the mapped views, and executeBindings passes
 * mVideoUri to FileUtils.loadVideoThumbnail for both thumbnail views. setVideoUri sets bit 0 and
 * invalidateAll sets bit 1, each then calling requestRebind. executeBindings copies and clears
 * both bits under the lock before acting. For instance, after construction the flags are 0x2, and
 * a setVideoUri before the pass makes them 0x3. The pass then loads both thumbnails once, and the
 * flags end at 0.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import app.files.FileUtils;

public class VideoItemBindingImpl extends VideoItemBinding  {

    /**
     * Ids cover slots 3 to 9. Slot 0 (the root) and slots 1 and 2 (the two thumbnails) are found
     * by binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playBtn, 3);
        sViewsWithIds.put(R.id.video_share_parent, 4);
        sViewsWithIds.put(R.id.video_share, 5);
        sViewsWithIds.put(R.id.video_delete_parent, 6);
        sViewsWithIds.put(R.id.video_delete, 7);
        sViewsWithIds.put(R.id.video_save_parent, 8);
        sViewsWithIds.put(R.id.video_save, 9);
    }
    public long mDirtyFlags = -1L;

    public VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (FloatingActionButton) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.thumbnail.setTag(null);
        this.blurredThumbnail.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 0x2, so the first pass calls loadVideoThumbnail even if no URI was
        // set, passing null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One synchronized copy-and-clear makes sure a URI set after this point raises a new
            // bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri videoUri = mVideoUri;
        // bit 0: uri changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            FileUtils.loadVideoThumbnail(this.thumbnail, videoUri);
            FileUtils.loadVideoThumbnail(this.blurredThumbnail, videoUri);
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
    public void setVideoUri(Uri videoUri) {
        this.mVideoUri = videoUri;
        synchronized(this) {
            // OR rather than assignment keeps a pending full-rebind bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
