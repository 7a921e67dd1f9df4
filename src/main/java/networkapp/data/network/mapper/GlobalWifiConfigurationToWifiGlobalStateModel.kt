/*
 * Builds the whole domain Wi-Fi global state from one box Wi-Fi state by running two sub-mappers
 * on the same input: GlobalStateToDomain for the enabled or disabled state and
 * PowerSavingCapabilityToDomain for power saving support.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiState
import networkapp.domain.network.model.WifiGlobalState

/**
 * Convert [WifiState] to [WifiGlobalState].
 */
class GlobalWifiConfigurationToWifiGlobalStateModel : (WifiState) -> WifiGlobalState {
    private val stateMapper = GlobalStateToDomain()
    private val powerSavingMapper = PowerSavingCapabilityToDomain()

    override fun invoke(globalWifiConfiguration: WifiState) = WifiGlobalState(
        state = stateMapper(globalWifiConfiguration),
        wifiPowerSavingAvailability = powerSavingMapper(globalWifiConfiguration.powerSavingCapability),
    )
}
