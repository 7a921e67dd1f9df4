/*
 * Builds the device list for the station diagnostic: a header message, then one DeviceItem per
 * device, in input order.
 */
package networkapp.presentation.network.diagnostic.station.devices.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceListItem
import networkapp.presentation.network.diagnostic.station.devices.model.MessageItem

/**
 * Map list of [Device] to list of [DeviceListItem], including a header.
 */
class DevicesToUi(val context: Context) : (List<Device>) -> List<DeviceListItem> {

    val itemMapper = DeviceToUi(context)

    override fun invoke(devices: List<Device>): List<DeviceListItem> {
        return if (devices.isNotEmpty()) {
            // The header has no action button, only the localized list title.
            val header = MessageItem(
                message = context.getString(R.string.station_diagnostic_device_list_header),
                actionButtonTextRes = null
            )

            // For three devices, the result has four items, with the header first.
            listOf(header, *(devices.map(itemMapper).toTypedArray()))
        } else {
            // An empty input gives an empty list, with no header either.
            listOf()
        }
    }
}
