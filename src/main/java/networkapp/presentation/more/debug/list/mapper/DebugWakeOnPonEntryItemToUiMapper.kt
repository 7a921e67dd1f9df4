/*
 * Builds list rows for the wake-on-PON debug items. The wake-state item becomes an UPDATE row
 * whose value and choices come from the two wake-state string mappers. The sid and fake-sid items
 * become ACTION rows with an empty value.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.data.link.repository.LinkRepositoryImpl.Companion.str as getString
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugWakeOnPonEntryItemToUiMapper(
    val context: Context
) : Function1<DebugItem.WakeOnPon, DebugListItem> {

    /**
     * Turns the item's DebugBoxWakeState into the label shown as the row's current value.
     */
    val wakeStateMapper = BoxWakeStateToString(context)
    /**
     * Gives the full list of wake-state labels that the UPDATE row offers.
     */
    val wakeStateValuesMapper = BoxWakeStateValuesToString(context)

    /**
     * Only WakeState carries a list of values. Picking one comes back through
     * DebugWakeOnPonItemUpdateMapper, which parses the label with StringToBoxWakeStateMapper.
     */
    override fun invoke(entry: DebugItem.WakeOnPon): DebugListItem = when (entry) {
        is DebugItem.WakeOnPon.WakeState -> DebugListItem(
            customIndex = entry.id,
            title = getString(R.string.debug_wop_state_title, context),
            description = getString(R.string.debug_wop_state_desc, context),
            value = wakeStateMapper(entry.state),
            values = wakeStateValuesMapper(),
            request = DebugListItem.Request.UPDATE
        )

        is DebugItem.WakeOnPon.DeleteWakeSid -> DebugListItem(
            customIndex = entry.id,
            title = getString(R.string.debug_wop_clear_sid_title, context),
            description = entry.sid?.let { sid ->
                val sidString = if (sid.length >= 40)
                    // Sids of 40 or more characters keep their first 40 and gain "...". A
                    // 55-character sid becomes 40 characters plus "...", and a 12-character sid is
                    // shown whole. When sid is null, the outer elvis falls back to the
                    // empty-description string.
                    sid.substring(0 until 40) + "..."
                else
                    sid
                sidString ?: getString(R.string.debug_wop_clear_sid_desc_empty, context)
            } ?: getString(R.string.debug_wop_clear_sid_desc_empty, context),
            value = "",
            request = DebugListItem.Request.ACTION
        )

        is DebugItem.WakeOnPon.FakeWakeSid -> DebugListItem(
            customIndex = entry.id,
            title = getString(R.string.debug_wop_fake_sid_title, context),
            description = getString(R.string.debug_wop_fake_sid_desc, context),
            value = "",
            request = DebugListItem.Request.ACTION
        )
    }
}
