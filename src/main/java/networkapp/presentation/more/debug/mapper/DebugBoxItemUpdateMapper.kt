/*
 * Builds a new box debug item from the value picked in the debug list, keeping the item's id and
 * turning the string into the field each entry type holds; the reset entry is returned as is.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugBoxItemUpdateMapper(
    context: Context
) : (DebugItem.Box, String?) -> DebugItem {

    private val booleanMapper = StringToBooleanMapper(context)
    private val macFilterMapper = StringToMacFilterMapper(context)

    override fun invoke(item: DebugItem.Box, updatedValue: String?): DebugItem.Box = when (item) {
        is DebugItem.Box.DisplayWarningWifiEncryption -> {
            // A null pick stores -1 as the day count; any other value is parsed with toInt, so
            // "12" gives 12.
            DebugItem.Box.DisplayWarningWifiEncryption(
                id = item.id,
                daysSinceDisplay = updatedValue?.toInt() ?: -1
            )
        }

        is DebugItem.Box.DisplayWarningWifiEncryptionReset -> {
            // Nothing to do
            item
        }

        is DebugItem.Box.MacFilterSavedType -> {
            DebugItem.Box.MacFilterSavedType(
                id = item.id,
                type = macFilterMapper(updatedValue)
            )
        }

        is DebugItem.Box.ServerStorageInfo -> {
            DebugItem.Box.ServerStorageInfo(
                id = item.id,
                displayed = booleanMapper(updatedValue)
            )
        }
    }
}
