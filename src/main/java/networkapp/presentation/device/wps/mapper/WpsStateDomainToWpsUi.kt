/*
 * Translates a domain WPS status into its UI state, with one branch for each status.
 */
package networkapp.presentation.device.wps.mapper

import networkapp.domain.device.wps.model.WpsState
import networkapp.presentation.device.wps.model.WpsStateUi

class WpsStateDomainToWpsUi : (WpsState) -> WpsStateUi {

    override fun invoke(wpsState: WpsState): WpsStateUi {
        // The when has no else branch, so it must cover every status and a new status will not
        // compile until it is mapped here.
        return when (wpsState.status) {
            WpsState.Status.READY -> WpsStateUi.Success.Ready
            // Pairing is the only mapped state that carries data: the session id is copied into
            // startedSession.
            WpsState.Status.PAIRING -> WpsStateUi.Success.Pairing(wpsState.startedSessionId)
            WpsState.Status.PAIRING_EXPIRED -> WpsStateUi.Error.PairingExpired
            WpsState.Status.UNKNOWN -> WpsStateUi.Error.Unknown
            // WpsStateAndWifiStatusToUiError may later turn this into WifiDisabledByPlanning.
            WpsState.Status.WIFI_DISABLED -> WpsStateUi.Error.WifiDisabled
            WpsState.Status.WIFI_BOOTING -> WpsStateUi.Error.WifiBooting
            WpsState.Status.SUCCESS -> WpsStateUi.Success.Succeed
        }
    }

}
