package common.presentation.pairing.common.model

/**
 * The box's Wi-Fi network that the pairing screens join: read from a QR code or the customer account,
 * handed to [common.presentation.pairing.common.viewmodel.PairingViewModel.connectWifi].
 */
data class WifiConnectInfo(
    val name: String?,
    val password: String?,
    val security: EncryptionType?,
) {
    enum class EncryptionType {
        WPA,
        WEP,
    }
}
