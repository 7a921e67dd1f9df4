/*
 * Applies a picked string to the Wi-Fi planning-help item. It parses the string to a boolean and
 * rebuilds the item with the same id.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import networkapp.presentation.more.debug.model.DebugItem

class DebugWifiItemUpdateMapper(
    context: Context,
) : (DebugItem.Wifi, String?) -> DebugItem {
    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.Wifi, value: String?): DebugItem.Wifi.DisplayPlanningHelp {
        return when (item) {
            is DebugItem.Wifi.DisplayPlanningHelp -> {
                // A string that matches neither the true label nor the false label parses to null,
                // and null is stored. NotificationItemUpdateMapper instead falls back to false.
                val boolean = booleanMapper(value)
                DebugItem.Wifi.DisplayPlanningHelp(item.id, boolean)
            }
        }
    }
}
