package networkapp.domain.profile.model

import networkapp.domain.device.main.model.Device as DomainDevice
import networkapp.domain.equipment.model.Player as DomainPlayer

/**
 * An entry of a profile's device list: a single LAN device, or a player with the LAN devices it
 * claims.
 *
 * @property device the device the entry shows (a player's first device)
 * @property activity the entry's internet activity, null while unknown
 * @property isUnknown true when the box generated the device's id (no known host behind it)
 */
sealed class ProfileDevice {
    abstract val device: DomainDevice
    abstract val activity: Activity?
    abstract val isUnknown: Boolean

    data class Device(
        override val device: DomainDevice,
        override val activity: Activity? = null,
        override val isUnknown: Boolean = false
    ) : ProfileDevice()

    data class Player(
        val devices: List<DomainDevice>,
        val player: DomainPlayer,
        override val activity: Activity? = null,
        override val isUnknown: Boolean = false
    ) : ProfileDevice() {
        override val device: DomainDevice
            get() = devices.first()
    }

    /**
     * @property lastActivityDate when the entry was last seen active, in ms
     */
    data class Activity(
        val lastActivityDate: Long,
        val state: State
    ) {
        enum class State {
            ACTIVE,
            INACTIVE
        }
    }
}
