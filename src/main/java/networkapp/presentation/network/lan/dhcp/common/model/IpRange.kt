/*
 * Parcelable IP range: start and end addresses, gateway and netmask, all kept as strings.
 */
package networkapp.presentation.network.lan.dhcp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IpRange(val start: String, val end: String, val gatewayIp: String, val netmask: String) : Parcelable
