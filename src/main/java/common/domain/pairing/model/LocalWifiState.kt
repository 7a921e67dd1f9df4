package common.domain.pairing.model

enum class LocalWifiState {
    /**
     * App is connected to the local network
     */
    CONNECTED,

    /**
     * App is not connected to the local network
     */
    DISCONNECTED,

    /**
     * The phone's Wi-Fi is off
     */
    DISABLED,
}
