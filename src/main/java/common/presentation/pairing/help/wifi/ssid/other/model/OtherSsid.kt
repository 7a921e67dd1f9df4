package common.presentation.pairing.help.wifi.ssid.other.model

/**
 * The name of the Wi-Fi network the phone is on, shown by the wrong-network help page.
 */
data class OtherSsid(val name: String)
