/*
 * Rebuilds the dismissed profile suggestion item from the picked string, keeping its id and
 * converting the value with the string-to-boolean mapper.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugDevicesItemUpdateMapper(
    context: Context
) : (DebugItem.Devices, String?) -> DebugItem {

    private val booleanMapper = StringToBooleanMapper(context)

    /**
     * The return type is narrowed to ProfileSuggestionDismissed, which Kotlin allows since it is a
     * subtype of the declared DebugItem.
     */
    override fun invoke(
        item: DebugItem.Devices,
        updatedValue: String?
    ): DebugItem.Devices.ProfileSuggestionDismissed = when (item) {
        is DebugItem.Devices.ProfileSuggestionDismissed -> {
            DebugItem.Devices.ProfileSuggestionDismissed(
                id = item.id,
                value = booleanMapper(updatedValue)
            )
        }
    }
}
