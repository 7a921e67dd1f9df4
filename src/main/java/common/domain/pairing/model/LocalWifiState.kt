package common.domain.pairing.model

/**
 * There are only two states, so no value exists for an unknown connection.
 */
enum class LocalWifiState {
    /**
     * App is connected to the local network
     */
    CONNECTED,

    /**
     * App is not connected to the local network
     */
    DISCONNECTED,
}
