/*
 * Picks the plural string resource for a MAC-filter section by device type and pairs it with the
 * group size, so the header wording can match the count.
 */
package networkapp.presentation.network.macfilter.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi

import fr.evlevel.network.R

import networkapp.presentation.network.macfilter.device.model.MacFilterDeviceType

internal class MacFilterTypeToSectionHeader : (MacFilterDeviceType, Int) -> ParametricStringUi {
    override operator fun invoke(type: MacFilterDeviceType, count: Int) =
        when (type) {
            MacFilterDeviceType.MAC_ADDRESS -> R.plurals.device_list_section_mac_filtered
            MacFilterDeviceType.DEVICE_CONNECTED -> R.plurals.device_list_section_currently_connected
            MacFilterDeviceType.DEVICE_DISCONNECTED -> R.plurals.device_list_section_currently_disconnected
        }.let {
            ParametricStringUi.createPlural(
                it,
                count
            )
        }
}
