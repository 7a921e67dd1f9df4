/*
 * Builds a new box entry from the string chosen in a debug row, keeping the entry id and replacing
 * only the value. The reset action entry is returned unchanged.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugBoxItemUpdateMapper(
    context: Context
) : (DebugItem.Box, String?) -> DebugItem {
    private val booleanMapper = StringToBooleanMapper(context)
    private val macFilterMapper = StringToMacFilterMapper(context)

    /**
     * For the wifi warning days, "12" gives 12 and null gives -1, while a non-numeric string makes
     * toInt throw.
     */
    override fun invoke(item: DebugItem.Box, new: String?): DebugItem.Box {
        return when (item) {
            is DebugItem.Box.DisplayWarningWifiEncryption -> DebugItem.Box.DisplayWarningWifiEncryption(item.id, new?.toInt() ?: -1)
            is DebugItem.Box.DisplayWarningWifiEncryptionReset -> item
            is DebugItem.Box.MacFilterSavedType -> DebugItem.Box.MacFilterSavedType(item.id, macFilterMapper(new))
            is DebugItem.Box.ServerStorageInfo -> DebugItem.Box.ServerStorageInfo(item.id, booleanMapper(new))
        }
    }
}
