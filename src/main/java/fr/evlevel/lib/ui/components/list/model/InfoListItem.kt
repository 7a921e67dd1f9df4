/*
 * Titled info row holding a value and a navigation flag; same identifies rows by title, while
 * equals compares only canNavigate and value.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class InfoListItem constructor(
    val title: String,
    final override val canNavigate: Boolean,
    open val value: CharSequence = "",
    val canSelectValue: Boolean = false
) : AbstractListItem(ViewType.INFO) {

    /** The equipment details rows' form: a layout flag, the value (none shows empty), the title, and whether it navigates. */
    constructor(flags: Int, value: CharSequence?, title: String, canNavigate: Boolean) : this(title, canNavigate, value ?: "")

    /**
     * Both casts throw ClassCastException if either item is not an InfoListItem.
     */
    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as InfoListItem).title == (newItem as InfoListItem).title
    }

    override fun equals(other: Any?): Boolean {
        return other is InfoListItem &&
                other.canNavigate == canNavigate &&
                other.value == value
    }

    /**
     * Example: with title hash h, canNavigate true (hash 1231) and value hash v, the result is
     * (h*31 + 1231)*31 + v.
     */
    override fun hashCode(): Int {
        return ((title.hashCode() * 31 + canNavigate.hashCode()) * 31) + value.hashCode()
    }
}
