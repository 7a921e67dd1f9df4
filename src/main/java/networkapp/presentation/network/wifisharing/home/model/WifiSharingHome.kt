/*
 * Wi-Fi sharing home state: either enabled for a given home feature, or disabled with no data.
 */
package networkapp.presentation.network.wifisharing.home.model

import networkapp.presentation.home.home.model.HomeFeature

sealed interface WifiSharingHome {
    data class Enabled(
        val homeFeature: HomeFeature,
    ) : WifiSharingHome

    data object Disabled : WifiSharingHome
}
