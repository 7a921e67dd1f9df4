/*
 * Describes one debug list row with text, one or more values, and whether selecting it asks for an
 * update or an action. List diffing treats rows as the same item by title alone. Content equality
 * compares value, description, values and request.
 */
package common.presentation.debug.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem

data class DebugListItem constructor(
    val customIndex: Int,
    val title: String?,
    val description: String?,
    val value: String,
    val values: List<String> = listOfNotNull(value),
    val request: Request,
    val noValueDisplay: Boolean = false // Don't display the value
) : CustomListItem(customIndex), DebugListItemBase {

    enum class Request {
        UPDATE,
        ACTION
    }

    override fun <T : ItemListAdapter.Item> same(item: T, item2: T): Boolean {
        return (item as DebugListItem).title == (item2 as DebugListItem).title
    }

    override fun equals(other: Any?): Boolean {
        return if (other is DebugListItem) other.value == value && other.description == description && other.values == values && other.request == request else false
    }

    /**
     * Combines the same four fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var resultInt = description?.hashCode() ?: 0
        resultInt = 31 * resultInt + value.hashCode()
        resultInt = 31 * resultInt + values.hashCode()
        resultInt = 31 * resultInt + request.hashCode()
        return resultInt
    }
}
