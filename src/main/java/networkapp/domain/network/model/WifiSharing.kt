/*
 * Sharing is either off, or on with a Wi-Fi configuration and its guest accesses.
 */
package networkapp.domain.network.model

sealed interface WifiSharing {
    object Disabled : WifiSharing
    data class Enabled(val wifiStatus: WifiConfigurationModel, val wifiGuestAccesses: List<WifiGuestAccess>) :
        WifiSharing
}
