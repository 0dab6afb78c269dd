/*
 * Concrete binding for the music list layout. mapBindings returns a three-slot array with the root
 * at 0, the list at 1 and the text at 2. The private constructor hands these to the base class,
 * then registers this binding on the root and calls invalidateAll. The dirty flag it keeps is set
 * by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bravalia.allinone.onlineshopping.R;

public class MusicListBindingImpl extends MusicListBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_list_grid, 1);
        sViewsWithIds.put(R.id.noMusicTxt, 2);
    }

    public long mDirtyFlags = -1L;

    public MusicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 comes from the music_list_grid id and is cast to ListView.
        super(bindingComponent, root, 0, (ListView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
