/*
 * Holds diagnostic readings where only estimatedRate is required and every other field may be
 * null.
 */
package networkapp.domain.analytics.network.diag.model

data class AnalyticsStationDiagnosticInfo(
    val channel: String?,
    val busy: Float?,
    val rssi: Int?,
    val band: String?,
    val bandwidthDown: Long?,
    val estimatedRate: Long,
    val throughput: Long?,
    val maxPortSpeed: Long?
)
