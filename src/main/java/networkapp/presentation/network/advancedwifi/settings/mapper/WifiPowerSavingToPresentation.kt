/*
 * Converts the domain's power-saving availability and enabled flag into the presentation
 * WifiPowerSaving state, choosing the case by the availability enum's ordinal position.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1

import networkapp.domain.network.model.AdvancedWifiConfiguration
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving

class WifiPowerSavingToPresentation : Function1<AdvancedWifiConfiguration, WifiPowerSaving> {
    // Availability entries: 0 = available, 1 = unavailable (configuration), 2 = unavailable (box model)
    override fun invoke(wifiConfig: AdvancedWifiConfiguration): WifiPowerSaving =
        when (wifiConfig.wifiPowerSavingAvailability.ordinal) {
            // Only the available case carries the enabled flag. Reordering the enum constants
            // changes which branch matches, and any ordinal above 2 throws
            // NoWhenBranchMatchedException.
            0 -> WifiPowerSaving.Available(wifiConfig.isWifiPowerSavingEnabled)
            1 -> WifiPowerSaving.Unavailable.Configuration
            2 -> WifiPowerSaving.Unavailable.BoxModel
            else -> throw NoWhenBranchMatchedException()
        }
}
