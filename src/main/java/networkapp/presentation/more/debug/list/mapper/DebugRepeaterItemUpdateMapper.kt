/*
 * Rebuilds a repeater debug entry from the picked text, keeping its id and canClear.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugRepeaterItemUpdateMapper(context: Context) : Function2<DebugItem.Repeater, String?, DebugItem> {
    private val booleanMapper = StringToBooleanMapper(context)

    /**
     * For TooClose, toIntOrNull turns the reset label or any other non-number into a null day
     * count, while "12" gives 12.
     */
    override fun invoke(item: DebugItem.Repeater, value: String?): DebugItem.Repeater = when (item) {
        is DebugItem.Repeater.InstallationWarning -> DebugItem.Repeater.InstallationWarning(item.id, booleanMapper(value), item.canClear)
        is DebugItem.Repeater.TooClose -> DebugItem.Repeater.TooClose(item.id, value?.toIntOrNull(), item.canClear)
    }
}
