/*
 * Abstract binding for the main screen. Its close button, fragment container, tab layout, view
 * pager and title are held in public final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final FrameLayout fragmentContainer;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final TextView titleText;

    /**
     * Views arrive in this parameter order, which differs from the id slot order MainBindingImpl
     * uses to find them.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, FrameLayout fragmentContainer, TabLayout tabLayout, ViewPager viewPager, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;

        this.viewPager = viewPager;
        this.titleText = titleText;
    }
}
