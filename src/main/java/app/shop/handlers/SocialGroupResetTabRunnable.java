package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;

/**
 * Resets the social group view pager back to the first tab.
 */
public final class SocialGroupResetTabRunnable implements Runnable {

    public final SocialGroupActivity activity;

    public SocialGroupResetTabRunnable(SocialGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 selects the first page, whichever page is current when this runs.
        activity.viewPager.setCurrentItem(0);
    }
}
