/*
 * Picks the string resource for a WPS error message.
 */
package networkapp.presentation.device.wps.mapper

import fr.evlevel.network.R
import networkapp.presentation.device.wps.model.WpsStateUi

class WpsStateUiToErrorMessageRes : (WpsStateUi.Error) -> Int {

    /**
     * Five known errors get their own text, for example MacFilterEnabled gives the MAC filter
     * message; every other error falls back to a generic not-available message.
     */
    override fun invoke(status: WpsStateUi.Error): Int = when (status) {
        WpsStateUi.Error.PairingExpired -> R.string.wps_error_timeout
        WpsStateUi.Error.WifiBooting -> R.string.wps_error_booting_msg
        WpsStateUi.Error.WifiDisabled -> R.string.wps_error_wifi_off_msg
        WpsStateUi.Error.WifiDisabledByPlanning -> R.string.wps_error_wifi_off_plan_msg
        WpsStateUi.Error.MacFilterEnabled -> R.string.wps_error_mac_filter_msg
        else -> R.string.wps_error_not_available
    }
}
