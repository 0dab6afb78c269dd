/*
 * Gson-mapped model for a JSON object whose "gossip" field holds a "results" list of items, each
 * of which reads only a "key" string.
 */
package app.gossip.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GossipResponse {

    @SerializedName("gossip")
    private GossipResults gossip;

    public GossipResults getGossip() { return gossip; }

    public static class GossipResults {
        @SerializedName("results")
        public ArrayList<GossipItem> results;

        public static class GossipItem {
            @SerializedName("key")
            public String key;
        }
    }
}
