/*
 * Holds one shared Otto Bus, created once when the class loads.
 */
package app.rating;

import com.squareup.otto.Bus;

public class RateHolder {

    public static class Placeholder {}

    public static final Bus helper = new Bus();
}
