package app.gossip.model;

import e.e.c.z.b_2;

import java.util.ArrayList;

/**
 * Holds the gossip object. Each result item keeps only its key string.
 */
public class GossipResponse {

    @b_2("gossip")
    private GossipResults gossip;

    public GossipResults getGossip() { return gossip; }

    public static class GossipResults {
        @b_2("results")
        public ArrayList<GossipItem> results;

        public static class GossipItem {
            @b_2("key")
            public String key;
        }
    }
}
