/*
 * Rebuilds an application debug item from the value the user picked or typed, keeping the item's
 * id.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.presentation.more.debug.model.DebugItem

class DebugApplicationItemUpdateMapper : (DebugItem.Application, String?) -> DebugItem.Application? {

    override fun invoke(
        item: DebugItem.Application,
        value: String?
    ): DebugItem.Application? = when (item) {
        is DebugItem.Application.HomeDisplayCount -> value?.let {
            // A null value yields no item. Otherwise the string must parse as an integer, since
            // toInt throws NumberFormatException on text such as "abc". The text items keep the
            // value as it is, null included.
            DebugItem.Application.HomeDisplayCount(item.id, value.toInt())
        }
        is DebugItem.Application.LastAppVersion -> DebugItem.Application.LastAppVersion(
            value,
            item.id
        )
        is DebugItem.Application.LastChangelogDisplayed -> DebugItem.Application.LastChangelogDisplayed(
            value,
            item.id
        )
    }
}
