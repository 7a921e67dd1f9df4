/*
 * Bundles whether LTE is enabled, the modem's state and an integer signal strength into one
 * immutable value.
 */
package networkapp.domain.network.model

data class LteConnectionStatus(
        val isEnabled: Boolean,
        val modemState: ModemState,
        val signalStrength: Int
) {
    enum class ModemState {
        STOPPED,
        NOT_DETECTED,
        STARTING,
        DISABLED,
        NO_SIM,
        PIN_LOCKED,
        PUK_LOCKED,
        WAITING_RADIO,
        WAITING_NETWORK,
        CONNECTED
    }
}
