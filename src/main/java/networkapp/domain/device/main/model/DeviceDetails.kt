/*
 * Pairs one device with a gateway that may be null, the blocking state and a flag for whether the
 * device can be identified.
 */
package networkapp.domain.device.main.model

import networkapp.domain.equipment.model.Equipment

data class DeviceDetails(
    val device: Device,
    val gateway: Equipment.Gateway?,
    val blockState: DeviceBlockingState,
    val canBeIdentified: Boolean
)
