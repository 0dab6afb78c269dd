package app.rating;

import app.support.common.SharedHelper;

public class RateHolder {

    public static class Placeholder {}

    /**
     * One SharedHelper, created when RateHolder first loads and then shared.
     */
    public static final SharedHelper helper = new SharedHelper();
}
