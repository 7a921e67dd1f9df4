/*
 * Flattens the per-check details of a station diagnostic into one statistics value for display.
 * Each check contributes only when its details exist. A missing detail leaves the matching field
 * null instead of failing. The estimated rate comes from the download figure of the estimated
 * rates.
 */
package networkapp.presentation.network.diagnostic.station.check.mapper

import networkapp.domain.network.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

internal class StationDiagnosticToStatistics : (StationDiagnostic) -> StationDiagnosticStatsInfo {
    override fun invoke(diag: StationDiagnostic): StationDiagnosticStatsInfo {
        return StationDiagnosticStatsInfo(
            channel = diag.checks.wifiChannel.details?.let { details ->
                StationDiagnosticStatsInfo.Channel(
                    value = details.channel,
                    busy = details.busy
                )
            },
            rssi = diag.checks.wifiRange.details?.rssi,
            stationBand = diag.checks.wifiBand.details?.band,
            bandwidth = diag.checks.wanRate.details?.bandwidth?.let { details ->
                StationDiagnosticStatsInfo.BandWidth(
                    bandwidthDown = details.bandwidthDown,
                    bandwidthUp = details.bandwidthUp
                )
            },
            lanLinkStation = diag.checks.lanLinkStation.details?.let { details ->
                StationDiagnosticStatsInfo.LanLinkStation(
                    throughput = details.throughput,
                    maxPortSpeed = details.maxPortSpeed
                )
            },
            estimatedRate = diag.estimatedRates.download
        )
    }
}
