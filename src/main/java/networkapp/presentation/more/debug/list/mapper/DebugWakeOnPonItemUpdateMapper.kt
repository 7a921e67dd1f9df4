/*
 * Applies the text the user picked to a wake-on-PON item. Only the wake-state item changes; the
 * two action items come back as they were.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugWakeOnPonItemUpdateMapper(
    context: Context
) : (DebugItem.WakeOnPon, String?) -> DebugItem {
    /**
     * Turns a picked label back into a DebugBoxWakeState. Null or unmatched text gives UNKNOWN.
     */
    val wakeStateMapper = StringToBoxWakeStateMapper(context)

    /**
     * The return type narrows to DebugItem.WakeOnPon, which still meets the function type's
     * DebugItem result.
     */
    override fun invoke(
        item: DebugItem.WakeOnPon,
        update: String?
    ): DebugItem.WakeOnPon = when (item) {
        is DebugItem.WakeOnPon.WakeState -> {
            val wakeState = wakeStateMapper(update)
            // A fresh item keeps the old id, so the row stays at the same index in the list.
            DebugItem.WakeOnPon.WakeState(
                id = item.id,
                state = wakeState
            )
        }

        is DebugItem.WakeOnPon.DeleteWakeSid,
        is DebugItem.WakeOnPon.FakeWakeSid -> {
            // Nothing to do
            item
        }
    }
}
