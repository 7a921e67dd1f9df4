/*
 * Maps signal strength check details to the domain Wi-Fi range details, carrying the RSSI value
 * over unchanged; ChecksToDomain calls it only when the check has details.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper between [LanHostDiagnostic.Checks.LanWifiRssi.Details] to [StationDiagnostic.Checks.Check.WifiRange.Details].
 */
class LanWifiRssiDetailsToDomain : (LanHostDiagnostic.Checks.LanWifiRssi.Details) -> StationDiagnostic.Checks.Check.WifiRange.Details {
    override fun invoke(details: LanHostDiagnostic.Checks.LanWifiRssi.Details) =
        StationDiagnostic.Checks.Check.WifiRange.Details(rssi = details.rssi)
}
