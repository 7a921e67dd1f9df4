/*
 * Builds the plural title that counts selected entries, or returns no title when the selection map
 * is empty.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.network.macfilter.device.select.model.MacFilterDevices

internal class MacFilterDevicesToTitle : (MacFilterDevices) -> ParametricStringUi? {

    override fun invoke(macFilterDevices: MacFilterDevices): ParametricStringUi? {
        if (macFilterDevices.selectionMap.isEmpty()) return null

        // Only true values are counted. For example, three entries with two selected give quantity
        // 2, and a non-empty map with none selected still gives a title with quantity 0.
        val selectedDevicesSize = macFilterDevices.selectionMap.count { (_, selected) -> selected }
        return ParametricStringUi(
            ParametricStringUi.QuantityResource(
                value = R.plurals.mac_filter_device_selected_title,
                quantity = selectedDevicesSize
            ),
            listOf(),
            false
        )
    }
}
