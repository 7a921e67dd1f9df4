package networkapp.domain.network.model

/**
 * Model representing the update(s) of wifi-relative settings
 *
 * @property wifiCards an array of Wifi cards present in the model
 */
data class WifiConfigurationUpdate(val wifiCards: ArrayList<WifiCard>) {

    /**
     * Wifi card gathering SSID and password of a wifi network
     *
     * @property bssId bss id represented by the card
     * @property shared whether the card is shared or not
     * @property ssid ssid of the network
     * @property key password of the network
     * @property encryptionType the encryption that should be used with this wifi configuration
     */
    data class WifiCard(val bssId: String, val shared: Boolean, val ssid: String, val key: String, val encryptionType: WifiEncryptionType)
}
