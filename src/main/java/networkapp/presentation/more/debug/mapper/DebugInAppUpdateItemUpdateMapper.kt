/*
 * Builds an updated in-app update debug item from the picked string, or returns null when the pick
 * gives no usable value, null meaning no update is made.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugInAppUpdateItemUpdateMapper(
    context: Context
) : (DebugItem.InAppUpdate, String?) -> DebugItem.InAppUpdate? {

    private val updateStateMapper = StringToInAppUpdateStateMapper(context)
    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.InAppUpdate, updatedValue: String?): DebugItem.InAppUpdate? =
        when (item) {
            is DebugItem.InAppUpdate.State -> {
                // A null pick stops before the state mapper runs, and a null mapper result also
                // gives null.
                updatedValue?.let(updateStateMapper)
                    ?.let {
                        DebugItem.InAppUpdate.State(item.id, it)
                    }
            }

            is DebugItem.InAppUpdate.Error -> {
                // Unlike the state case, the boolean mapper receives the pick even when it is
                // null, and a null result yields no item.
                booleanMapper(updatedValue)
                    ?.let {
                        DebugItem.InAppUpdate.Error(item.id, it)
                    }
            }

            is DebugItem.InAppUpdate.DaysSincePublication -> {
                // A null or empty pick gives null, so no update is made.
                (if (updatedValue == "") null else updatedValue)?.let {
                    DebugItem.InAppUpdate.DaysSincePublication(item.id, it.toInt())
                }
            }

            is DebugItem.InAppUpdate.DaysSinceLasDisplay -> {
                (if (updatedValue == "") null else updatedValue)?.let {
                    // The same empty-or-null rule as above applies; a pick of "3" gives
                    // DaysSinceLasDisplay with 3.
                    DebugItem.InAppUpdate.DaysSinceLasDisplay(item.id, it.toInt())
                }
            }

            is DebugItem.InAppUpdate.Clear -> item
        }
}
