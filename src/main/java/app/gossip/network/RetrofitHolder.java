/*
 * Holds one shared static Retrofit reference, which stays null until a caller assigns it.
 */
package app.gossip.network;

import retrofit2.Retrofit;

public class RetrofitHolder {
    public static Retrofit retrofit;

}
