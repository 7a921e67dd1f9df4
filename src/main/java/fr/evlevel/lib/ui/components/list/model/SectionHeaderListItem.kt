/*
 * Models a section header row where id decides identity in same, while title and checked state
 * drive equals and hashCode.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class SectionHeaderListItem(
    val id: Int,
    val title: CharSequence,
    val checked: Boolean,
) : AbstractListItem(AbstractListItem.ViewType.SECTION_HEADER) {

    override fun equals(other: Any?): Boolean {
        // The id is not compared, so two headers with different ids but equal title and checked
        // state are equal.
        return other is SectionHeaderListItem
                && other.title == this.title
                && other.checked == this.checked
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    final override fun <T : ItemListAdapter.Item> same(item: T, another: T): Boolean {
        // Both casts throw if either argument is not a SectionHeaderListItem.
        return (item as SectionHeaderListItem).id == (another as SectionHeaderListItem).id
    }

}
