/*
 * Builds the Wi-Fi configuration shown in settings from a domain status. It combines the overall
 * state, the band-sorted network list, the separated or unified mode and the capability flags,
 * handing state and list conversion to the two mappers it holds.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiPowerSavingAvailability
import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiStatusToConfigurationPresentation : (WifiStatus) -> WifiConfiguration {
    /**
     * Neither mapper keeps any state, so one instance can serve repeated calls.
     */
    val infoMapper = WifiInfoListToPresentation()
    val stateMapper = WifiStatusToPresentation()

    override fun invoke(wifiStatus: WifiStatus): WifiConfiguration {
        // Only UNSUPPORTED_BOX makes this false. Every other availability value reports the box as
        // power-saving capable.
        val powerSavingSupported = wifiStatus.globalState.wifiPowerSavingAvailability != WifiPowerSavingAvailability.UNSUPPORTED_BOX
        return WifiConfiguration(
            state = stateMapper(wifiStatus),
            wifiInfo = infoMapper(wifiStatus.configuration.wifiInfoList),
            type = if (wifiStatus.configuration.distinct) WifiConfigurationType.SEPARATED else WifiConfigurationType.UNIFIED,
            canUseWeakestEncryption = wifiStatus.configuration.canUseWeakestEncryption,
            isPowerSavingCapable = powerSavingSupported
        )
    }
}
