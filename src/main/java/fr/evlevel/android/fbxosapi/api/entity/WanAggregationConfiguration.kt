/*
 * Holds whether WAN aggregation is enabled and, inside its tunnel, the state of the LTE and xDSL
 * links. Both links carry the same fields: a connected flag plus flows, max and used rates for
 * receive and transmit.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * WAN interfaces aggregation configuration
 */
class WanAggregationConfiguration (
    val enabled : Boolean,
    val tunnel : Tunnel
) {
    /**
     * Groups the two aggregated links, each with its own connected flag and rates.
     */
    data class Tunnel(
        val lte : Lte,
        val xdsl : Xdsl
    ) {
        data class Lte(
            val connected : Boolean,
            val rxFlowsRate : Int,
            val rxMaxRate : Int,
            val rxUsedRate : Int,
            val txFlowsRate : Int,
            val txMaxRate : Int,
            val txUsedRate : Int
        )

        data class Xdsl(
            val connected : Boolean,
            val rxFlowsRate : Int,
            val rxMaxRate : Int,
            val rxUsedRate : Int,
            val txFlowsRate : Int,
            val txMaxRate : Int,
            val txUsedRate : Int
        )
    }
}
