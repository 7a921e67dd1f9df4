/*
 * Builds a NetworkHome from a WifiStatus, an optional timestamp in epoch milliseconds and a
 * diagnostic availability, and hands the Wi-Fi config to WifiStatusToPresentation.
 */
package networkapp.presentation.network.home.mapper

import java.util.Date
import networkapp.domain.network.model.StationDiagnosticAvailability
import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.mapper.WifiStatusToPresentation
import networkapp.presentation.network.home.model.NetworkHome

/**
 * Maps [WifiStatus] to [NetworkHome]
 */
class WifiStatusToNetworkHome : (WifiStatus, Long?, StationDiagnosticAvailability) -> NetworkHome {

    val configMapper = WifiStatusToPresentation()

    override fun invoke(
        wifiStatus: WifiStatus,
        timestamp: Long?,
        stationDiagnosticAvailability: StationDiagnosticAvailability
    ): NetworkHome {
        // A null timestamp gives no last diagnostic date, and isDiagnosticInProgress is always
        // false here; hasMesh is true for every availability except NotAvailable.
        return NetworkHome(
            config = configMapper(wifiStatus),
            lastDiagnosticTimestamp = if (timestamp != null) Date(timestamp) else null,
            isDiagnosticInProgress = false,
            hasMesh = stationDiagnosticAvailability != StationDiagnosticAvailability.NotAvailable
        )
    }
}
