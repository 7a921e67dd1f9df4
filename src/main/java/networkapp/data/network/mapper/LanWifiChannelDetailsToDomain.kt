/*
 * Maps Wi-Fi channel check details to the domain model, passing busy and channel as named
 * arguments so the two values cannot be swapped; ChecksToDomain calls it only for non-null
 * details.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper between [LanHostDiagnostic.Checks.LanWifiChannel.Details] to [StationDiagnostic.Checks.Check.WifiChannel.Details].
 */
class LanWifiChannelDetailsToDomain : (LanHostDiagnostic.Checks.LanWifiChannel.Details) -> StationDiagnostic.Checks.Check.WifiChannel.Details {
    override fun invoke(wifiChannel: LanHostDiagnostic.Checks.LanWifiChannel.Details) =
        StationDiagnostic.Checks.Check.WifiChannel.Details(busy = wifiChannel.busy, channel = wifiChannel.channel)
}
