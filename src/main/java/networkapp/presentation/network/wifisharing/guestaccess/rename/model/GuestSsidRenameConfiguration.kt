/*
 * Pairs a guest SSID with SSIDs already in use; parcelable, so it can travel in a Bundle.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestSsidRenameConfiguration(
    val ssid: String,
    val existingSsids: Set<String>
) : Parcelable
