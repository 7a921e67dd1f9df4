/*
 * Rebuilds a rating debug entry from the text picked in the list. The display count is parsed as
 * an Int and the display date as a Long, while the reset entry is returned as is.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugRatingItemUpdateMapper : Function2<DebugItem.Rating, String?, DebugItem.Rating?> {
    // Returns null when no value is given for an editable item
    override fun invoke(item: DebugItem.Rating, value: String?): DebugItem.Rating? {
        return when (item) {
            is DebugItem.Rating.DisplayCount -> DebugItem.Rating.DisplayCount(item.id, value?.toInt() ?: return null)
            is DebugItem.Rating.Reset -> item
            is DebugItem.Rating.DisplayDate -> DebugItem.Rating.DisplayDate(item.id, value
                ?.takeIf { it.isNotEmpty() }
                ?.toLong()
                ?: return null
            )
        }
    }
}
