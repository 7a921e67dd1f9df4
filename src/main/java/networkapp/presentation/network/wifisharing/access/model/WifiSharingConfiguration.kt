package networkapp.presentation.network.wifisharing.access.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

/**
 * Wi-Fi access configuration setter/edition model.
 *
 * @param networks Networks configuration with password and DFS.
 */
@Parcelize
data class WifiSharingConfiguration(
    val networks: WifiSharingNetworks,
) : Parcelable
