/*
 * Turns each box debug entry into a DebugListItem row, with its title and description read from
 * string resources through the Context and its current value shown as text. UPDATE rows carry a
 * list of choices, and the ACTION row carries none. DebugBoxItemUpdateMapper turns a chosen string
 * back into an entry, so the value formats here must match what that mapper parses.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugBoxEntryItemToUiMapper(
    private val context: Context
) : (DebugItem.Box) -> DebugListItem {
    /**
     * These helper mappers are built once per instance from the same Context and reused for every
     * entry.
     */
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    private val macFilterTypeMapper = MacFilterTypeToString(context)
    private val macFilterTypeValuesMapper = MacFilterTypeValuesToString(context)

    override operator fun invoke(entry: DebugItem.Box): DebugListItem {
        return when (entry) {
            is DebugItem.Box.DisplayWarningWifiEncryption -> {
                // List(30) offers the strings "0" through "29" as choices. A stored value outside
                // that range, such as -1, is still shown as its own text.
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_box_wifi_warning_display_title),
                    description = context.getString(R.string.debug_box_wifi_warning_display_desc),
                    value = entry.daysSinceDisplay.toString(),
                    values = List(30) { it.toString() },
                    request = DebugListItem.Request.UPDATE
                )
            }
            is DebugItem.Box.DisplayWarningWifiEncryptionReset -> {
                // An ACTION row has no current value, so value is empty and values is not passed.
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_box_wifi_warning_reset_title),
                    description = context.getString(R.string.debug_box_wifi_warning_reset_desc),
                    value = "",
                    request = DebugListItem.Request.ACTION
                )
            }
            is DebugItem.Box.MacFilterSavedType -> {
                // A type that the mapper cannot name gives null, which is shown as an empty value.
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_box_mac_filter_title),
                    description = context.getString(R.string.debug_box_mac_filter_desc),
                    value = macFilterTypeMapper(entry.type) ?: "",
                    values = macFilterTypeValuesMapper(),
                    request = DebugListItem.Request.UPDATE
                )
            }
            is DebugItem.Box.ServerStorageInfo -> {
                // The shown value comes from displayed, while the choice list depends on canClear.
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_box_server_storage_info_title),
                    description = context.getString(R.string.debug_box_server_storage_info_desc),
                    value = booleanMapper(entry.displayed),
                    values = booleanEntriesMapper(entry.canClear),
                    request = DebugListItem.Request.UPDATE
                )
            }
        }
    }
}
