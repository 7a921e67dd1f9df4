/*
 * Holds the display-ready values for a device identification screen, with the other names carried
 * as list items that ItemListAdapter can compare and render.
 */
package networkapp.presentation.device.identify.info.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.DeviceBasicUi

data class DeviceIdentificationUi(
    val basic: DeviceBasicUi,
    val connectionIcon: Int,
    val connectedSince: CharSequence?,
    val firstConnection: CharSequence?,
    val otherNamesTitle: ParametricStringUi,
    val otherNames: ArrayList<OtherNameItem>?
) {
    data class OtherNameItem(
        val name: String,
        override val viewType: Unit = Unit
    ) : ItemListAdapter.Item {
        /**
         * Always reports the two items as the same; the result of the super call is discarded.
         */
        override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
            super.same(item1, item2)
            return true
        }

        /**
         * No change payload is ever produced for an item.
         */
        override fun <T : ItemListAdapter.Item> changePayload(item1: T): Any? = null
    }
}
