/*
 * Wraps the state of a disabled domain WifiStatus in WifiConfiguration.Disabled, handing the state
 * conversion to a DisabledWifiStatusToState built once per mapper.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.model.WifiConfiguration

class DisabledWifiStatusToPresentation : (WifiStatus.Disabled) -> WifiConfiguration.Disabled {

    private val disabledStateMapper = DisabledWifiStatusToState()

    override operator fun invoke(wifiStatus: WifiStatus.Disabled): WifiConfiguration.Disabled {
        return WifiConfiguration.Disabled(state = disabledStateMapper(wifiStatus))
    }
}
