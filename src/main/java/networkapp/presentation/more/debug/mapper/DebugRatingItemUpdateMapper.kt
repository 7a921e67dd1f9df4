/*
 * Parses picked text back into a rating debug model. A null result means no updated item, and
 * Reset is returned untouched.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.presentation.more.debug.model.DebugItem

object DebugRatingItemUpdateMapper : (DebugItem.Rating, String?) -> DebugItem.Rating? {

    override fun invoke(item: DebugItem.Rating, value: String?): DebugItem.Rating? = when (item) {
        is DebugItem.Rating.DisplayCount -> {
            value?.toInt()?.let { item.copy(value = it) }
        }

        is DebugItem.Rating.DisplayDate -> {
            // Empty text is filtered out first, so toLong never sees it and the result is null.
            value?.takeIf { it.isNotEmpty() }?.toLong()?.let{ item.copy(value = it) }
        }

        is DebugItem.Rating.Reset -> {
            item
        }
    }
}
