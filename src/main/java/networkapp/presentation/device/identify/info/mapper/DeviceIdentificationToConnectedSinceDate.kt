/*
 * Chooses the date shown on the connected-since line. A connected device uses its connection date.
 * Any other status uses lastTimeReachable, where 0 means unknown and gives null.
 */
package networkapp.presentation.device.identify.info.mapper

import java.util.Date

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.identify.info.model.DeviceIdentification

internal object DeviceIdentificationToConnectedSinceDate : (DeviceIdentification) -> Date? {
    override fun invoke(deviceIdentification: DeviceIdentification): Date? {
        val device = deviceIdentification.device
        return when (device.status) {
            Device.Status.CONNECTED -> device.connectionDate
            // For example, lastTimeReachable 0L gives null, while any other value is read as epoch
            // milliseconds by Date.
            Device.Status.DISCONNECTED, Device.Status.BLOCKED ->
                if (device.lastTimeReachable == 0L) null else Date(device.lastTimeReachable)
        }
    }
}
