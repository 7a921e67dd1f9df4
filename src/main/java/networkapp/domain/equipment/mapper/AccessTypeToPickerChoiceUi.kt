/*
 * Turns a guest Wi-Fi access type into a picker choice. Its title and description come from string
 * resources chosen per type, and the type itself is the choice's value.
 */
package networkapp.domain.equipment.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

/**
 * The Context is kept so that strings can be resolved whenever the mapper is invoked.
 */
class AccessTypeToPickerChoiceUi(
    val context: Context
) : (WifiGuestAccessEdit.AccessType) -> PickerChoiceUi<WifiGuestAccessEdit.AccessType> {
    /**
     * Text is read from resources on each call and wrapped as a raw string.
     */
    override fun invoke(accessType: WifiGuestAccessEdit.AccessType) =
        PickerChoiceUi(
            title = ParametricStringUi.createFromRawString(context.getString(
                when (accessType) {
                    WifiGuestAccessEdit.AccessType.FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full
                    WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet
                }
            )),
            description = ParametricStringUi.createFromRawString(context.getString(
                when (accessType) {
                    // The description follows the same per-type choice as the title.
                    WifiGuestAccessEdit.AccessType.FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full_description
                    WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet_description
                }
            )),
            value = accessType
        )
}
