/*
 * Turns each box-related debug entry into a DebugListItem row for the debug list, reading titles
 * and descriptions from string resources through the given Context. Rows whose value can be picked
 * get an UPDATE request with a list of choices, while the reset row gets an ACTION request. The
 * value mappers are built once per instance and reused on every call.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugBoxEntryItemToUiMapper(
    private val context: Context
) : (DebugItem.Box) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    private val macFilterTypeMapper = MacFilterTypeToString(context)
    private val macFilterTypeValuesMapper = MacFilterTypeValuesToString(context)

    override fun invoke(entry: DebugItem.Box): DebugListItem = when (entry) {
        is DebugItem.Box.DisplayWarningWifiEncryption -> {
            val current = entry.daysSinceDisplay
            DebugListItem(
                customIndex = entry.id,
                title = context.getString(R.string.debug_box_wifi_warning_display_title),
                description = context.getString(R.string.debug_box_wifi_warning_display_desc),
                value = current.toString(),
                values = List(30) { it.toString() },
                request = DebugListItem.Request.UPDATE
            )
        }

        is DebugItem.Box.DisplayWarningWifiEncryptionReset -> {
            // Reset is an action, so it shows an empty value and passes no list of choices.
            DebugListItem(
                customIndex = entry.id,
                title = context.getString(R.string.debug_box_wifi_warning_reset_title),
                description = context.getString(R.string.debug_box_wifi_warning_reset_desc),
                value = "",
                request = DebugListItem.Request.ACTION,
            )
        }

        is DebugItem.Box.MacFilterSavedType -> {
            // The saved filter type may map to null, which orEmpty turns into an empty value
            // string; the choices come from the type-values mapper, called with no input.
            DebugListItem(
                customIndex = entry.id,
                title = context.getString(R.string.debug_box_mac_filter_title),
                description = context.getString(R.string.debug_box_mac_filter_desc),
                value = macFilterTypeMapper(entry.type).orEmpty(),
                values = macFilterTypeValuesMapper(),
                request = DebugListItem.Request.UPDATE
            )
        }

        is DebugItem.Box.ServerStorageInfo -> {
            // The shown value comes from displayed, while the list of choices is built from
            // canClear, so the two flags feed different fields.
            DebugListItem(
                customIndex = entry.id,
                title = context.getString(R.string.debug_box_server_storage_info_title),
                description = context.getString(R.string.debug_box_server_storage_info_desc),
                value = booleanMapper(entry.displayed),
                values = booleanEntriesMapper(entry.canClear),
                request = DebugListItem.Request.UPDATE,
            )
        }
    }
}
