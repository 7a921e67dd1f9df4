/*
 * Picks the plural section heading for a MAC filter section type, fills it with that section's
 * device count, and wraps it as a ParametricStringUi with no format arguments.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.network.macfilter.device.select.model.MacFilterDeviceType

internal class MacFilterTypeToSectionHeader : (MacFilterDeviceType, Int) -> ParametricStringUi {
    override fun invoke(type: MacFilterDeviceType, quantity: Int): ParametricStringUi {
        val value = ParametricStringUi.QuantityResource(
            value = when (type) {
                MacFilterDeviceType.MAC_ADDRESS -> R.plurals.device_list_section_mac_filtered
                MacFilterDeviceType.DEVICE_CONNECTED -> R.plurals.device_list_section_currently_connected
                MacFilterDeviceType.DEVICE_DISCONNECTED -> R.plurals.device_list_section_currently_disconnected
            },
            quantity = quantity
        )
        return ParametricStringUi(
            value,
            listOf(),
            false
        )
    }
}
