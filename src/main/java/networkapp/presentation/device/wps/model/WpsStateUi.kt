/*
 * Models WPS UI states as a sealed hierarchy split into Success and Error, so a when over it can
 * be exhaustive.
 */
package networkapp.presentation.device.wps.model

sealed class WpsStateUi {

    sealed class Success : WpsStateUi() {

        data object Ready : Success()

        /**
         * startedSession is nullable, and data class equality compares it.
         */
        data class Pairing(val startedSession: Long?) : Success()

        data object Succeed : Success()
    }

    sealed class Error : WpsStateUi() {

        data object PairingExpired : Error()

        data object MacFilterEnabled : Error()

        data object WifiDisabled : Error()

        data object WifiDisabledByPlanning : Error()

        data object Unknown : Error()

        data object WifiBooting : Error()
    }
}
