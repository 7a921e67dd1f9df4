/*
 * Pairs a device with a list of extra names used for identification.
 */
package networkapp.presentation.device.identify.info.model

import networkapp.presentation.device.common.model.Device

data class DeviceIdentification(
    val device: Device,
    val extraNames: List<String>
)
