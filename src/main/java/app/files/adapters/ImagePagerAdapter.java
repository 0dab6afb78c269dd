/*
 * Supplies a ViewPager with one full-page image per URI, each page labelled with a counter such as
 * "3 / 10". Pages are inflated and added in instantiateItem and removed in destroyItem. The root
 * view serves as the page key, which is why isViewFromObject compares by equality.
 */
package app.files.adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ZoomItemBinding;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Read at display time. The size is read again for each page's counter, so the counter follows
     * a list that was swapped and then notified.
     */
    public List<Uri> uris;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(List<Uri> uris, LayoutInflater inflater) {
        this.uris = uris;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        if (uris != null) {
            return uris.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged, so pages and counters never hold on to stale list entries.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ZoomItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_pager_item, container, false);
        binding.setImageUri(uris.get(position));
        // The counter is one-based: position 0 in a list of 5 shows "1 / 5".
        binding.imageCount.setText((position + 1) + " / " + uris.size());
        // The page has to be added to the container here, because the pager adds nothing itself
        // and only keeps the returned key.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the root view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, and restoreState below ignores whatever it is
        // given.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }
}
