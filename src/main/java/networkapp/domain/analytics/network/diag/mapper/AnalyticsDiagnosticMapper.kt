/*
 * Turns a station diagnostic snapshot into analytics parameters, keeping only the fields that are
 * present.
 */
package networkapp.domain.analytics.network.diag.mapper

import common.domain.analytics.common.model.AnalyticsBasicValue
import common.domain.analytics.common.model.AnalyticsParam
import networkapp.domain.analytics.network.diag.model.AnalyticsStationDiagnosticInfo

class AnalyticsDiagnosticMapper : Function1<AnalyticsStationDiagnosticInfo, Array<AnalyticsParam>> {
    /**
     * Each nullable field becomes a named parameter only when it is non-null, and filterNotNull
     * drops the rest. estimatedRate is never null, so it is always included. For example, with
     * only rssi set, the array holds wifiStationRssi and estimatedRate, in list order.
     */
    override operator fun invoke(info: AnalyticsStationDiagnosticInfo): Array<AnalyticsParam> =
        listOf(
            info.channel?.let { AnalyticsParam("wifiChannel", AnalyticsBasicValue(it)) },
            info.busy?.let { AnalyticsParam("wifiBusy", AnalyticsBasicValue(it)) },
            info.rssi?.let { AnalyticsParam("wifiStationRssi", AnalyticsBasicValue(it)) },
            info.band?.let { AnalyticsParam("wifiStationBand", AnalyticsBasicValue(it)) },
            info.bandwidthDown?.let {
                // bandwidthDown is reported under the name wanDownrate.
                AnalyticsParam(
                    "wanDownrate",
                    AnalyticsBasicValue(it)
                )
            },
            AnalyticsParam("estimatedRate", AnalyticsBasicValue(info.estimatedRate)),
            info.throughput?.let { AnalyticsParam("throughput", AnalyticsBasicValue(it)) },
            info.maxPortSpeed?.let { AnalyticsParam("maxPortSpeed", AnalyticsBasicValue(it)) }
        ).filterNotNull()
            .toTypedArray()
}
