/*
 * Represents one MAC filter entry: either a bare address or a known Device, both exposing an id
 * and a list-membership flag.
 */
package networkapp.domain.common.model

import networkapp.domain.device.main.model.Device

sealed interface MacFilterDevice {
    val id: String
    val inFilterList: Boolean

    /**
     * A bare address is always in the list, and its mac string serves as its id.
     */
    data class UnKnown(val mac: String) : MacFilterDevice {
        override val id: String = mac
        override val inFilterList = true
    }

    /**
     * Membership comes from the caller and the id from the device.
     */
    data class Known(val device: Device, override val inFilterList: Boolean) : MacFilterDevice {
        override val id = device.id
    }
}
