/*
 * Maps a device to the strings of its other-info section, filling a missing IPv4 or IPv6 address
 * with "-" and formatting the first-reachable time.
 */
package networkapp.presentation.device.info.mapper

import android.content.Context
import java.util.Date

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.info.model.DeviceOtherInfoUi

class DeviceToOtherInfoUi(context: Context) : (Device) -> DeviceOtherInfoUi {
    /**
     * Created once per mapper with the constructor's context and reused for every device.
     */
    val dateMapper = DeviceToFirstActivityDateUi(context)
    /**
     * A firstTimeReachable of 0 or less becomes null and shows the unknown text, while a positive
     * value goes to Date as epoch milliseconds. The first character of the result is then
     * upper-cased.
     */
    override fun invoke(device: Device): DeviceOtherInfoUi =
        DeviceOtherInfoUi(
            device.ipv4 ?: "-",
            device.ipv6 ?: "-",
            device.mac,
            dateMapper(device.firstTimeReachable.takeIf { it > 0 }?.let(::Date)).replaceFirstChar { it.uppercase() }
        )
}
