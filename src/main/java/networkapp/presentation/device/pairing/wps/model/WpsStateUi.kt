/*
 * Models the WPS pairing UI states as two sealed families, Success and Error, so callers can
 * branch on a whole group or on one exact case.
 */
package networkapp.presentation.device.pairing.wps.model

sealed class WpsStateUi {
    sealed class Success : WpsStateUi() {
        data object Ready : Success()
        /**
         * Holds the nullable session id copied from the domain state.
         */
        data class Pairing(val startedSession: Long?) : Success()
        data object Succeed : Success()
    }

    sealed class Error : WpsStateUi() {
        data object PairingExpired : Error()
        data object WifiDisabled : Error()
        data object WifiDisabledByPlanning : Error()
        data object WifiBooting : Error()
        data object MacFilterEnabled : Error()
        data object Unknown : Error()
    }
}
