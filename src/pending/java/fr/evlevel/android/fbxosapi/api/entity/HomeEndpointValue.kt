/*
 * Holds an endpoint reading with its unit, refresh value, value type and optional history entries.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class HomeEndpointValue(
    val value: String?,
    val unit: String?,
    val refresh: Long,
    val valueType: HomeTemplate.Endpoint.ValueType,
    val history: List<HomeNode.Endpoint.LogEntry>? = null,
) {
    /**
     * Joins the value and unit with no space, so "21" and "C" give "21C"; if either one is null,
     * the result is "???".
     */
    val printableValue: String
        get() =
            if (value != null && unit != null) {
                "$value$unit"
            } else {
                "???"
            }
}
