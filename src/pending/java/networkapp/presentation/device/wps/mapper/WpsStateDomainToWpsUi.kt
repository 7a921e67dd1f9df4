package networkapp.presentation.device.wps.mapper

import networkapp.domain.device.model.WpsState
import networkapp.presentation.device.wps.model.WpsStateUi

class WpsStateDomainToWpsUi : (WpsState) -> WpsStateUi {

    override fun invoke(wpsState: WpsState): WpsStateUi {
        // The when has no else branch, so every WpsState.Status must be mapped here for this to
        // compile.
        return when (wpsState.status) {
            WpsState.Status.Ready        -> WpsStateUi.Success.Ready
            // The session id may be null; it is passed through as is.
            WpsState.Status.Pairing      -> WpsStateUi.Success.Pairing(wpsState.startedSessionId)
            // A failed pairing is shown as expired.
            WpsState.Status.PairingFail  -> WpsStateUi.Error.PairingExpired
            WpsState.Status.Unknown      -> WpsStateUi.Error.Unknown
            WpsState.Status.WifiDisabled -> WpsStateUi.Error.WifiDisabled
            WpsState.Status.WifiBooting  -> WpsStateUi.Error.WifiBooting
            WpsState.Status.Success      -> WpsStateUi.Success.Succeed
        }
    }

}
