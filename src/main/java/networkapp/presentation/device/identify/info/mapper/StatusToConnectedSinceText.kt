/*
 * Chooses the string resource for the connected-since line. It takes the whole device rather than
 * just its status, because connected devices split on whether a connection date exists.
 */
package networkapp.presentation.device.identify.info.mapper

import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

internal class StatusToConnectedSinceText : (Device) -> Int {
    override fun invoke(device: Device): Int = when (device.status) {
        Device.Status.DISCONNECTED,
        Device.Status.BLOCKED -> R.string.device_identification_disconnected_since
        // A connected device with a null connectionDate gets the plain connected text. This pairs
        // with the empty argument that DeviceIdentificationToConnectedSince passes when the date
        // is null.
        Device.Status.CONNECTED -> if (device.connectionDate != null) {
            R.string.device_identification_connected_since
        } else {
            R.string.device_identification_connected
        }
    }
}
