/*
 * Models a switch row with a title and checked state that is never navigable; a nested data class
 * bundles compound drawable settings for the title.
 */
package fr.evlevel.lib.ui.components.list.model

import androidx.annotation.DimenRes

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

abstract class SwitchListItem(val title: String, val checked: Boolean) :
    AbstractListItem(AbstractListItem.ViewType.SWITCH) {

    /**
     * Every side defaults to 0, iconTint to null and the padding to the R.dimen.size_8dp resource.
     */
    data class TextViewDrawables(
        val start: Int = 0,
        val top: Int = 0,
        val end: Int = 0,
        val bottom: Int = 0,
        val iconTint: Int? = null,
        @DimenRes val iconPadding: Int = R.dimen.size_8dp
    )

    /**
     * A non-open val, so every item carries the all-default drawables instance.
     */
    val titleDrawables: TextViewDrawables = TextViewDrawables()

    final override fun equals(other: Any?): Boolean {
        /**
         * canNavigate is left out because it is false for every switch item.
         */
        return other is SwitchListItem
                && other.title == this.title
                && other.checked == this.checked
    }

    final override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + checked.hashCode()
        // canNavigate is always false, so this step shifts every hash equally and equal items
        // still hash alike.
        result = 31 * result + canNavigate.hashCode()
        return result
    }

    final override val canNavigate = false

    final override fun <T : ItemListAdapter.Item> same(item: T, another: T): Boolean {
        // Title match means same entry; casting throws for other item types.
        return (item as SwitchListItem).title == (another as SwitchListItem).title
    }
}
