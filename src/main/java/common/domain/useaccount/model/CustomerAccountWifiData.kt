/*
 * Customer account Wi-Fi data: a nullable network list and an Int wifiEnable; each network holds
 * SSID, key, cards, WEP or WPA encryption and Int fields.
 */
package common.domain.useaccount.model

data class CustomerAccountWifiData(
    val networks: List<Network>?,
    val wifiEnable: Int,
) {

    data class Network(
        val cards: List<String>,
        val encryption: Encryption,
        val hidden: Int,
        val key: String,
        val paramIsShared: Int,
        val ssid: String,
    ) {
        enum class Encryption {
            WEP,
            WPA,
        }
    }
}
