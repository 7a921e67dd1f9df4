/*
 * Rebuilds the profile suggestion entry, keeping its id and parsing the chosen string into its
 * flag. The when has one branch because ProfileSuggestionDismissed is the only Devices case it
 * must cover.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugDevicesItemUpdateMapper(
    context: Context
) : (DebugItem.Devices, String?) -> DebugItem {
    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.Devices, new: String?): DebugItem.Devices.ProfileSuggestionDismissed {
        return when (item) {
            is DebugItem.Devices.ProfileSuggestionDismissed -> DebugItem.Devices.ProfileSuggestionDismissed(item.id, booleanMapper(new))
        }
    }
}
