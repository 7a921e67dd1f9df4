/*
 * Maps each guest access type to the string resource shown as its description in the access type
 * picker.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType

internal class AccessTypeToPickerDescription : (AccessType) -> Int {
    override fun invoke(accessType: AccessType): Int {
        // The when has no else branch, so a new AccessType entry will not compile until it gets a
        // description here.
        return when (accessType) {
            AccessType.FULL ->
                R.string.wifi_sharing_guest_access_edit_access_type_full_description
            AccessType.INTERNET_ONLY ->
                R.string.wifi_sharing_guest_access_edit_access_type_internet_description
        }
    }
}
