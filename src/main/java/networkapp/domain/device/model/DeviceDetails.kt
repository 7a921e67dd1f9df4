/*
 * Groups a device with its gateway, which may be null, its blocking state and whether it can be
 * identified.
 */
package networkapp.domain.device.model

import networkapp.domain.equipment.model.Equipment

data class DeviceDetails(
    val device: Device,
    val gateway: Equipment.Gateway?,
    val blockState: DeviceBlockingState,
    val canBeIdentified: Boolean
)
