/*
 * Builds the phone entry that results from a value picked in the debug list. For the two toggle
 * entries it parses the text back to a boolean, and it returns the clear entry untouched.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugPhoneItemUpdateMapper(context: Context): Function2<DebugItem.Phone, String?, DebugItem> {
    private val booleanMapper = StringToBooleanMapper(context)

    // An unparsable value leaves the item unchanged
    override fun invoke(item: DebugItem.Phone, value: String?): DebugItem.Phone {
        // Each rebuilt entry keeps the original id, so only its flag changes.
        return when (item) {
            is DebugItem.Phone.Display -> DebugItem.Phone.Display(
                item.id,
                booleanMapper(value) ?: return item,
            )
            is DebugItem.Phone.CanDisplayPermission -> DebugItem.Phone.CanDisplayPermission(
                item.id,
                booleanMapper(value) ?: return item,
            )
            is DebugItem.Phone.Clear -> item
        }
    }
}
