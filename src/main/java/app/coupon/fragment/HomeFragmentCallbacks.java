package app.coupon.fragment;

/**
 * Holds the home fragment for the offer dialog's item clicks.
 */
public final class HomeFragmentCallbacks {
    public final HomeFragment homeFragment;

    public HomeFragmentCallbacks(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
