package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Clears the main-screen exit flag.
 */
public final class MainResetFlagRunnable implements Runnable {

    public final MainActivity activity;

    public MainResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This runnable only clears backPressedOnce; it never sets it.
        activity.backPressedOnce = false;
    }
}
