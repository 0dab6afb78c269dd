package app.gossip.network;

import app.gossip.model.GossipResponse;

import n.d_2;
import n.k0.f_2;
import n.k0.t;

/**
 * A single call that returns GossipResponse. Its arguments are annotated output, nresults and
 * command.
 */
public interface GossipApi {

    @f_2("sg/?")
    d_2<GossipResponse> fetchGossip(
            @t("output") String outputFormat,
            @t("nresults") int numResults,
            @t("command") String command
    );

}
