package app.gossip.network;

import n.e0;

public class RetrofitHolder {
    /**
     * Static and mutable. It stays null until something assigns it.
     */
    public static e0 retrofit;

}
