package networkapp.domain.network.model

/**
 * Represents the diagnostic wifi setup state.
 */
sealed interface WifiDiagnosticSetupState {

    /**
     * The access point's WAN is down.
     */
    data object WanDown : WifiDiagnosticSetupState

    /**
     * The diagnostic Wifi of the access point is disabled.
     */
    sealed interface Disabled : WifiDiagnosticSetupState {

        /**
         * Disabled by planning.
         */
        data object Planning : Disabled

        /**
         * Disabled by configuration.
         */
        data object Configuration : Disabled
    }

    /**
     * The Wifi Diagnostic is enabled.
     */
    data object Enabled : WifiDiagnosticSetupState
}
