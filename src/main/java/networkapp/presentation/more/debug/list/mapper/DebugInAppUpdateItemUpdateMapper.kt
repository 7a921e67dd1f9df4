/*
 * Parses the string chosen in an in-app update debug row into a new entry with the same id. It
 * returns null whenever the string cannot be read.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.mapper.StringToInAppUpdateStateMapper
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugInAppUpdateItemUpdateMapper(
    context: Context
) : (DebugItem.InAppUpdate, String?) -> DebugItem? {

    private val updateStateMapper = StringToInAppUpdateStateMapper(context)
    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.InAppUpdate, new: String?): DebugItem.InAppUpdate? {
        // For example, "7" gives DaysSincePublication(id, 7), while null, "" or "abc" give null.
        // State and Error also give null when their string mappers return null, and Clear is
        // returned unchanged.
        return when (item) {
            is DebugItem.InAppUpdate.State -> new?.let(updateStateMapper)?.let { state -> DebugItem.InAppUpdate.State(item.id, state) }
            is DebugItem.InAppUpdate.Error -> booleanMapper(new)?.let { error -> DebugItem.InAppUpdate.Error(item.id, error) }
            is DebugItem.InAppUpdate.DaysSincePublication -> new?.toIntOrNull()?.let { days -> DebugItem.InAppUpdate.DaysSincePublication(item.id, days) }
            is DebugItem.InAppUpdate.DaysSinceLasDisplay -> new?.let { if (it.isEmpty()) null else it }?.toIntOrNull()?.let { days -> DebugItem.InAppUpdate.DaysSinceLasDisplay(item.id, days) }
            is DebugItem.InAppUpdate.Clear -> item
        }
    }
}
