package networkapp.domain.network.model

/**
 * Model representing a wifi guest access configuration
 * @property ssid the SSID of the wifi guest access network
 * @property isEditable whether the SSID is editable or not
 * @property encryption encryption type of the wifi guest access network
 */
data class WifiGuestAccessConfiguration(val ssid: String, val isEditable: Boolean, val encryption: WifiEncryptionType) {
}
