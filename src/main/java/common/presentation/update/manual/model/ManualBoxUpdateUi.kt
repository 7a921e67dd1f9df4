/*
 * Holds the manual update guide as ordered pages plus an optional button text id, which is null
 * when no mode-switching button is shown. Each page is an ItemListAdapter item.
 */
package common.presentation.update.manual.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

internal data class ManualBoxUpdateUi(
    val pages: List<Page>,
    val modeSwitchingButton: Int?,
) {
    /**
     * The mapper fills header, description and button with string ids, image with a drawable id,
     * and buttonStyleAttr with a theme attribute.
     */
    internal data class Page(
        val header: Int,
        val description: Int?,
        val image: Int,
        val button: Int,
        val buttonStyleAttr: Int,
        val index: Int,
        override val viewType: Unit = Unit,
    ) : ItemListAdapter.Item {
        /**
         * No payload is offered, so a changed page has no partial-update data.
         */
        override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

        /**
         * Compares its two arguments by data-class equality, so pages that differ in any field,
         * index included, count as different.
         */
        override fun <T : ItemListAdapter.Item> same(item: T, item1: T): Boolean = item == item1
    }
}
