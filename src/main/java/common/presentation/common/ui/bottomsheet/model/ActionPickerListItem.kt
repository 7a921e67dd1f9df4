/*
 * Wraps an action picker item with a list view type; equality and hash use only the action, so two
 * wrappers differing just in view type are equal.
 */
package common.presentation.common.ui.bottomsheet.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

open class ActionPickerListItem(open val action: ActionPickerItemUi, final override val viewType: ViewType) : ItemListAdapter.Item {

    enum class ViewType {
        MAIN,
        MAIN_MORE,
        SECONDARY
    }

    final override fun equals(other: Any?) = (other as? ActionPickerListItem)?.action == action

    final override fun hashCode() = action.hashCode()

    final override fun <T : ItemListAdapter.Item> changePayload(item: T) = null
    /**
     * Both arguments are cast, so another Item type throws; sameness needs matching action classes
     * and item2's view type equal to this one.
     */
    final override fun <T : ItemListAdapter.Item> same(item: T, item2: T) =
        (item as ActionPickerListItem).action::class.java == (item2 as ActionPickerListItem).action::class.java && item2.viewType == this.viewType
}
