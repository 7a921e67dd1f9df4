package common.domain.pairing.model

/**
 * What the phone needs to join a Wi-Fi network.
 */
data class WifiConnectInfo(
    val ssid: String?,
    val password: String?,
    val security: EncryptionType?,
) {
    enum class EncryptionType {
        WPA,
        WEP,
    }
}
