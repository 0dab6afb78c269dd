package app.status.storage;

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

/**
 * Pager adapter for ViewPager control showing image items at their full resolution
 */
public class ImagePagerAdapter extends PagerAdapter {

    //store the list of image items URIs
    public List<Uri> uris;
    //store the inflater
    public final LayoutInflater inflater;

    //store the image URIs list and associated inflater
    public ImagePagerAdapter(List<Uri> uris, LayoutInflater inflater) {
        this.uris = uris;
        this.inflater = inflater;
    }

    //get count of views
    @Override public int getCount() {
        return (uris != null) ? uris.size() : 0;
    }

    //use data binding for creating individual item views
    @SuppressLint("SetTextI18n") @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_pager_item, container, false);
        binding.setImageUri(uris.get(position));
        // The counter is 1-based: position 0 of 5 URIs shows "1 / 5". The total is read when the
        // page is built.
        binding.imageCount.setText((position + 1) + " / " + uris.size());
        container.addView(binding.getRoot());
        // The root view is the page key. destroyItem casts it back to View and isViewFromObject
        // compares against it, so all three must agree.
        return binding.getRoot();
    }


    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a swapped
        // list and fresh counters appear.
        return POSITION_NONE;
    }

}
