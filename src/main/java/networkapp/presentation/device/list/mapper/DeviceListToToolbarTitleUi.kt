/*
 * Builds the toolbar title from the number of connected devices only; the count selects the plural
 * form and also fills its placeholder.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.model.DeviceList

class DeviceListToToolbarTitleUi(val context: Context) : (DeviceList) -> String {
    override fun invoke(deviceList: DeviceList): String {
        val count = deviceList.devices.count { it.status == Device.Status.CONNECTED }
        return context.resources.getQuantityString(fr.evlevel.network.R.plurals.device_title_count, count, count)
    }
}
