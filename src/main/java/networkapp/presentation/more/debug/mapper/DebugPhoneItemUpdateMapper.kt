/*
 * Applies a value picked in the debug list back to a phone debug model, giving either a copy with
 * the parsed boolean or the item unchanged.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import networkapp.presentation.more.debug.model.DebugItem

class DebugPhoneItemUpdateMapper(context: Context) : (DebugItem.Phone, String?) -> DebugItem {

    private val booleanMapper = StringToBooleanMapper(context)

    override fun invoke(item: DebugItem.Phone, value: String?): DebugItem.Phone = when (item) {
        is DebugItem.Phone.Display -> {
            // When the text doesn't map to a boolean the helper yields null, so the item is kept
            // as it was.
            booleanMapper(value)
                ?.let { item.copy(isShown = it) }
                ?: item
        }

        is DebugItem.Phone.CanDisplayPermission -> {
            booleanMapper(value)
                ?.let { item.copy(canDisplay = it) }
                ?: item
        }

        is DebugItem.Phone.Clear -> {
            //Do nothing
            item
        }
    }
}
