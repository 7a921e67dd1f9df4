/*
 * Models a WireGuard VPN user as either disconnected, with a name and IP, or connected, which also
 * carries the live connection; both are parcelable.
 */
package networkapp.presentation.vpn.server.user.list.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import networkapp.presentation.vpn.server.common.model.VpnUserConnection

sealed interface WireGuardUser : Parcelable {

    val name: String

    @Parcelize
    data class Disconnected(override val name: String, val ip: String) : WireGuardUser

    @Parcelize
    data class Connected(override val name: String, val ip: String, val connection: VpnUserConnection) :
        WireGuardUser

}
