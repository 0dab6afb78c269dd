/*
 * Backs a ViewPager with one data-bound page per image URI, and each page shows the image and an
 * "n / total" counter. instantiateItem builds a page and adds it to the container. The page's root
 * view is the key object that isViewFromObject matches and destroyItem removes. No pager state is
 * saved, and getItemPosition makes every page rebuild after notifyDataSetChanged, so replacing
 * uris refreshes all pages, counters included.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ZoomItemBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public List<Uri> uris;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(List<Uri> uris, LayoutInflater inflater) {
        this.uris = uris;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return uris != null ? uris.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomItemBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.image_pager_item,
                container,
                false
        );
        binding.setImageUri(uris.get(position));
        // The counter is 1-based: position 0 of 8 images shows "1 / 8".
        binding.imageCount.setText((position + 1) + " / " + uris.size());
        container.addView(binding.getRoot());
        // The root view itself is the key object, which isViewFromObject compares with equals.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to restore, which fits the empty
        // restoreState.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(Object object) {
        // always recreate the item views when the data changes
        return -2;
    }
}
