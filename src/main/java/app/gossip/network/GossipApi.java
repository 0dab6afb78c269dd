/*
 * Retrofit interface with a single GET to the relative path "sg/?", sending output, nresults and
 * command as query parameters.
 */
package app.gossip.network;

import app.gossip.model.GossipResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GossipApi {

    @GET("sg/?")
    Call<GossipResponse> fetchGossip(
            @Query("output") String outputFormat,
            @Query("nresults") int numResults,
            @Query("command") String command
    );

}
