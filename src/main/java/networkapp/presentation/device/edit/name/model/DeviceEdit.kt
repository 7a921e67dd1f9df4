/*
 * Immutable value pairing a device id and type with its current and default names.
 */
package networkapp.presentation.device.edit.name.model

import networkapp.presentation.device.common.model.DeviceType

data class DeviceEdit(
    val id: String,
    val name: String,
    val defaultName: String,
    val type: DeviceType
)
