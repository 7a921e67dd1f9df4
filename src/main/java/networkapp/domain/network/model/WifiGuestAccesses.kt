/*
 * Groups a list of guest accesses with one configuration, which is either guest-wifi settings plus
 * the existing SSIDs, or a plain wifi configuration.
 */
package networkapp.domain.network.model

data class WifiGuestAccesses(
    val accesses: List<WifiGuestAccess>,
    val configuration: Configuration
) {
    sealed interface Configuration {
        data class GuestWifi(
            val guestWifiConfiguration: WifiGuestAccessConfiguration,
            val existingSsids: Set<String>
        ) : Configuration

        data class Wifi(
            val wifiConfiguration: WifiConfigurationModel
        ) : Configuration
    }
}
