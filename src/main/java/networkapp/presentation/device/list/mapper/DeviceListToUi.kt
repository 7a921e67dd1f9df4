/*
 * Wraps the sectioned items built from a device list in a new ArrayList for the list UI model.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context

import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.device.list.model.DeviceListUi

class DeviceListToUi(context: Context) : (DeviceList) -> DeviceListUi {
    private val deviceMapper = DevicesToSectionedItemList(context)

    override fun invoke(deviceList: DeviceList) = DeviceListUi(
        ArrayList(deviceMapper(deviceList))
    )
}
