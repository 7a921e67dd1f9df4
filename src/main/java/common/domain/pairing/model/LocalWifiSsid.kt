package common.domain.pairing.model

/**
 * The Wi-Fi network the phone is on, as far as pairing help cares.
 */
sealed interface LocalWifiSsid {
    data object FreewifiSecure : LocalWifiSsid
    data object Unknown : LocalWifiSsid
    data class OtherSsid(val ssid: String) : LocalWifiSsid
}
