/*
 * Rebuilds an analytics debug item from a picked label, keeping its id. The label is parsed with
 * the string-to-boolean and string-to-mode mappers.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugAnalyticsItemUpdateMapper(
    context: Context,
) : (DebugItem.Analytics, String?) -> DebugItem {
    private val booleanMapper = StringToBooleanMapper(context)
    private val analModeMapper = StringToDebugAnalyticsMode(context)
    /**
     * The return type is narrowed to DebugItem.Analytics, which the function type still accepts as
     * a DebugItem.
     */
    override fun invoke(item: DebugItem.Analytics, entryLabel: String?): DebugItem.Analytics {
        // For Log, show becomes true only when the parser returns true, so a null or false result
        // turns it off.
        return when (item) {
            is DebugItem.Analytics.Log -> DebugItem.Analytics.Log(
                id = item.id,
                show = booleanMapper(entryLabel) == true,
            )

            is DebugItem.Analytics.ValidationMode -> DebugItem.Analytics.ValidationMode(
                id = item.id,
                mode = analModeMapper(entryLabel),
            )
        }
    }
}
