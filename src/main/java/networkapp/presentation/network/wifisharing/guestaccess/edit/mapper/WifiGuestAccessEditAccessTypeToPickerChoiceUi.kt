/*
 * Turns a guest access type into one picker choice. It looks up a localized title and a
 * description for the type and carries the type itself as the value the picker returns when that
 * choice is selected.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class WifiGuestAccessEditAccessTypeToPickerChoiceUi(private val context: Context) : (WifiGuestAccessEdit.AccessType) -> PickerChoiceUi<WifiGuestAccessEdit.AccessType> {
    /**
     * Both when blocks are used as expressions with no else branch, so they must cover every
     * AccessType. A new constant will not compile until it has both a title and a description
     * string.
     */
    override fun invoke(type: WifiGuestAccessEdit.AccessType): PickerChoiceUi<WifiGuestAccessEdit.AccessType> = PickerChoiceUi(
        title = ParametricStringUi.createFromRawString(context.getString(
            when (type) {
                WifiGuestAccessEdit.AccessType.FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full
                WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet
            }
        )),
        description = ParametricStringUi.createFromRawString(context.getString(
            when (type) {
                WifiGuestAccessEdit.AccessType.FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full_description
                WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet_description
            }
        )),
        value = type,
    )
}
