/*
 * Parcelable holder of the users offered by the picker, so the list can travel in a Bundle.
 */
package networkapp.presentation.vpn.server.file.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.vpn.server.common.model.WireGuardUser

@Parcelize
data class WireGuardUserPicker(
    val users: ArrayList<WireGuardUser>
) : Parcelable
