/*
 * Maps each domain WPS status to its UI state, one branch per status, producing the WifiDisabled
 * error that the configuration-aware mapper can later refine.
 */
package networkapp.presentation.device.pairing.wps.mapper

import networkapp.domain.device.wps.model.WPSStatus
import networkapp.domain.device.wps.model.WpsState
import networkapp.presentation.device.pairing.wps.model.WpsStateUi

class WpsStateDomainToWpsUi : (WpsState) -> WpsStateUi {

    /**
     * The when is an expression without an else, so it must cover every status, and a new status
     * needs a branch here.
     */
    override fun invoke(wpsState: WpsState): WpsStateUi = when (wpsState.status) {
        WPSStatus.READY -> WpsStateUi.Success.Ready
        // Only pairing carries data: the nullable started session id, passed on as it is.
        WPSStatus.PAIRING -> WpsStateUi.Success.Pairing(wpsState.startedSessionId)
        WPSStatus.PAIRING_EXPIRED -> WpsStateUi.Error.PairingExpired
        WPSStatus.UNKNOWN -> WpsStateUi.Error.Unknown
        WPSStatus.WIFI_DISABLED -> WpsStateUi.Error.WifiDisabled
        WPSStatus.WIFI_BOOTING -> WpsStateUi.Error.WifiBooting
        WPSStatus.SUCCESS -> WpsStateUi.Success.Succeed
    }
}
