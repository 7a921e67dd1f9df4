/*
 * Maps each edit-screen access type to the string resource id of its label. The when has no else,
 * so a new AccessType constant stops compilation until it gets a branch here.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType.FULL
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType.INTERNET_ONLY

internal class WifiGuestAccessEditAccessTypeToUi : (WifiGuestAccessEdit.AccessType) -> Int {

    @StringRes
    override fun invoke(accessType: WifiGuestAccessEdit.AccessType) = when (accessType) {
        FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full
        INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet
    }
}
