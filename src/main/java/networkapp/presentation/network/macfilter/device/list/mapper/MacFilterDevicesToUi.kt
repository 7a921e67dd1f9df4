/*
 * Builds the MAC filter device list as a header for the filter type followed by one row per
 * device, in input order.
 */
package networkapp.presentation.network.macfilter.device.list.mapper

import android.content.Context

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.list.ui.MacFilterListItem

class MacFilterDevicesToUi(context: Context) : (MacFilterType, List<Device>) -> List<MacFilterListItem> {

    private val messageMapper = MacFilterTypeToListItem(context)
    private val itemMapper = MacFilterDeviceToListItem()

    override fun invoke(type: MacFilterType, devices: List<Device>): List<MacFilterListItem> {
        // With no devices the header is dropped as well, giving an empty list rather than a lone
        // header.
        return if (devices.isNotEmpty()) {
            listOf(messageMapper(type)) + devices.map(itemMapper)
        } else {
            emptyList()
        }
    }
}
