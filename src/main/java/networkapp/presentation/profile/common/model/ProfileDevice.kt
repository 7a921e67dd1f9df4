/*
 * Models a device linked to a profile as one of two closed shapes. A Player adds a player model
 * and a list of MACs, and a SingleDevice has neither. Both carry the shared device, an active flag
 * and their own unknown flag.
 */
package networkapp.presentation.profile.common.model

import networkapp.presentation.device.common.model.Device

sealed interface ProfileDevice {
    val device: Device
    val isActive: Boolean

    data class Player(
        override val device: Device,
        val player: networkapp.presentation.home.details.player.details.model.Player,
        val isUnknown: Boolean,
        val macs: List<String>,
        override val isActive: Boolean
    ) : ProfileDevice

    data class SingleDevice(
        override val device: Device,
        val isUnknown: Boolean,
        override val isActive: Boolean
    ) : ProfileDevice
}
