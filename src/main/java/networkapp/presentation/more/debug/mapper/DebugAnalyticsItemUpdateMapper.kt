/*
 * Rebuilds an analytics debug item from the label the user picked. The item keeps its id and gets
 * a new value.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugAnalyticsItemUpdateMapper(context: Context) : (DebugItem.Analytics, String?) -> DebugItem {

    private val booleanMapper = StringToBooleanMapper(context)
    private val analModeMapper = StringToDebugAnalyticsMode(context)

    /**
     * If the label of a Log item parses to null, show becomes false. For ValidationMode, the raw
     * label, null included, goes to StringToDebugAnalyticsMode.
     */
    override fun invoke(item: DebugItem.Analytics, value: String?): DebugItem.Analytics = when (item) {
        is DebugItem.Analytics.Log -> DebugItem.Analytics.Log(
            id = item.id,
            show = booleanMapper(value) ?: false
        )

        is DebugItem.Analytics.ValidationMode -> DebugItem.Analytics.ValidationMode(
            id = item.id,
            mode = analModeMapper(value)
        )
    }
}
