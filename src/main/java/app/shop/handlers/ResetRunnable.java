/*
 * When run, sets the activity's backPressedOnce field back to false; the handler or thread that
 * executes it decides when that reset happens.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.CommonActivity;

/**
 * Resets the back-pressed flag.
 */
public final class ResetRunnable implements Runnable {

    public final CommonActivity activity;

    public ResetRunnable(final CommonActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.backPressedOnce = false;
    }

}
