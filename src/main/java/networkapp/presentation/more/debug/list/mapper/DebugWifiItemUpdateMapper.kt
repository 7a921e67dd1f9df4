/*
 * Applies the picked label to the Wi-Fi planning-help item and rebuilds it with the parsed value,
 * keeping the same id.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import kotlin.NoWhenBranchMatchedException
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugWifiItemUpdateMapper(
    context: Context
) : (DebugItem.Wifi, String?) -> DebugItem {

    /**
     * Returns null for text that matches neither boolean label, so the rebuilt value can be null.
     */
    val booleanMapper = StringToBooleanMapper(context)

    /**
     * Any Wifi subtype other than DisplayPlanningHelp throws NoWhenBranchMatchedException.
     */
    override fun invoke(item: DebugItem.Wifi, update: String?) = when (item) {
        is DebugItem.Wifi.DisplayPlanningHelp -> DebugItem.Wifi.DisplayPlanningHelp(
            item.id,
            value = booleanMapper(update)
        )

        else -> throw NoWhenBranchMatchedException()
    }
}
