/*
 * Rebuilds a repeater debug model from the text picked in the list, keeping its id and canClear
 * and replacing only the edited value.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugRepeaterItemUpdateMapper(context: Context) : (DebugItem.Repeater, String?) -> DebugItem {

    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.Repeater, newValue: String?): DebugItem.Repeater = when (item) {
        is DebugItem.Repeater.InstallationWarning -> {
            // The helper's result is stored as is, so text it can't map sets displayed to null
            // rather than keeping the old value.
            DebugItem.Repeater.InstallationWarning(
                id = item.id,
                displayed = booleanMapper(newValue),
                canClear = item.canClear,
            )
        }

        is DebugItem.Repeater.TooClose -> {
            // Text that isn't an Int, such as the reset label, becomes null.
            DebugItem.Repeater.TooClose(
                id = item.id,
                daysSinceDisplay = newValue?.toIntOrNull(),
                canClear = item.canClear,
            )
        }
    }
}
