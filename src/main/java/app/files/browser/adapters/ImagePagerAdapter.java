/*
 * Supplies ViewPager pages for a list of image URIs, one page per position, each with a counter
 * label. instantiateItem adds the page root to the container and returns that same view as the
 * page key, which isViewFromObject compares and destroyItem removes.
 */
package app.files.browser.adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ZoomItemBinding;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public final LayoutInflater inflater;
    public List<Uri> uris;

    public ImagePagerAdapter(List<Uri> uris, LayoutInflater inflater) {
        this.uris = uris;
        this.inflater = inflater;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public Object instantiateItem(ViewGroup container, int pos) {
        int position = pos;
        // No pages are reused; each call inflates a new one.
        ZoomItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_pager_item, container, false);
        binding.setImageUri(uris.get(position));
        // The counter is one-based over the list size, so position 2 of 10 images reads 3 / 10.
        binding.imageCount.setText((position + 1) + " / " + uris.size());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public int getCount() {
        List<Uri> list = uris;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * No pager state is saved, and restoreState ignores whatever it gets, so pages are rebuilt
     * from uris each time.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    // POSITION_NONE: pages are always recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
