/*
 * One selectable animation row: its type, its text and icon resources, and whether it is checked.
 */
package networkapp.presentation.home.details.server.ledstrip.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter.Item

internal data class LedStripAnimTypeItem(
    val type: LedStripAnimType,
    @field:StringRes val name: Int,
    @field:DrawableRes val icon: Int,
    val isChecked: Boolean,
    override val viewType: Any = Unit
) : Item {
    /**
     * Returns null for every item, so no partial-change payload is supplied.
     */
    override fun <T : Item> changePayload(item: T): Any? = null
}
