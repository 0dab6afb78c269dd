/*
 * Pages through image Uris in a ViewPager, inflating one data-bound zoom page per position and
 * labelling it with a "n / total" counter. instantiateItem adds the page's root view to the
 * container and returns that same view as the page key, which isViewFromObject and destroyItem
 * rely on. No state is saved or restored across configuration changes.
 */
package app.files.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ZoomItemBinding;

import java.util.List;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final LayoutInflater inflater;
    public List<Uri> items;

    public ImagePagerAdapter(List<Uri> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {

        if (items != null) {
            return items.size();
        }

        return 0;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only its own root view, the key returned by instantiateItem.
        return view.equals(object);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomItemBinding binding = (ZoomItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.image_pager_item, container, false);
        binding.setImageUri(items.get(position));

        // Positions are zero-based, so position 2 of 10 items shows "3 / 10".
        binding.imageCount.setText((position + 1) + " / " + items.size());

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the root view added in instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    // no position is kept, so every page is recreated on a data change
    @Override
    public int getItemPosition(Object object) {
        // Returns the value of PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
