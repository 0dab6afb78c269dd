/*
 * When run, sets backPressedOnce on the given SocialGroupActivity to false; it never sets the flag
 * to true.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;

/**
 * Clears the "pressed once" back flag on {@link SocialGroupActivity}.
 */
public final class SocialGroupResetFlagRunnable implements Runnable {

    public final SocialGroupActivity activity;

    public SocialGroupResetFlagRunnable(SocialGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
