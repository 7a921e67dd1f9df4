/*
 * Request body that turns WAN aggregation on or off.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class WanAggregationConfigurationData(
    val enabled: Boolean
)
