package com.bravalia.allinone.onlineshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.coupon.fragment.WebFragment;

/**
 * WebView of a WebFragment page. While the page scrolls sideways the host pager does not swipe;
 * once the page reaches its left or right edge, swiping is handed back to the pager.
 */
public class CustomWebView extends WebView {

    /** Set by the WebFragment that shows this view. */
    public WebFragment fragment;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fragment != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.setSearchEnabled(false);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (fragment != null && clampedX) {
            fragment.setSearchEnabled(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
