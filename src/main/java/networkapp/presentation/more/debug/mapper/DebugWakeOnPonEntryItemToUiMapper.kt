/*
 * Builds the debug list row for a WakeOnPon item. The wake state row is an UPDATE row; its current
 * value and its list of choices come from two helper mappers that are built once from the same
 * context. The two sid rows are ACTION rows with an empty value.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugItem

class DebugWakeOnPonEntryItemToUiMapper(
    private val context: Context,
) : (DebugItem.WakeOnPon) -> DebugListItem {
    private val wakeStateMapper = BoxWakeStateToString(context)
    private val wakeStateValuesMapper = BoxWakeStateValuesToString(context)

    override fun invoke(entry: DebugItem.WakeOnPon): DebugListItem {
        // For DeleteWakeSid, the description depends on the sid's length. A sid of 40 or more
        // characters shows its first 40 characters followed by "...": a 50-character sid shows 40
        // characters plus "...", and a 40-character sid shows all 40 plus "...". A 12-character
        // sid is shown as it is. Only a null sid falls back to the empty-sid string, so an empty
        // sid gives an empty description.
        return when (entry) {
            is DebugItem.WakeOnPon.WakeState ->
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_wop_state_title),
                    description = context.getString(R.string.debug_wop_state_desc),
                    value = wakeStateMapper(entry.state),
                    values = wakeStateValuesMapper(),
                    request = DebugListItem.Request.UPDATE,
                )
            is DebugItem.WakeOnPon.DeleteWakeSid ->
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_wop_clear_sid_title),
                    description = entry.sid?.let { sid ->
                        if (sid.length >= 40) sid.substring(0, 40) + "..." else sid
                    } ?: context.getString(R.string.debug_wop_clear_sid_desc_empty),
                    value = "",
                    request = DebugListItem.Request.ACTION,
                )
            is DebugItem.WakeOnPon.FakeWakeSid ->
                DebugListItem(
                    customIndex = entry.id,
                    title = context.getString(R.string.debug_wop_fake_sid_title),
                    description = context.getString(R.string.debug_wop_fake_sid_desc),
                    value = "",
                    request = DebugListItem.Request.ACTION,
                )
        }
    }
}
