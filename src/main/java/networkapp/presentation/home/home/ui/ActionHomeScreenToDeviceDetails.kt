/*
 * Describes a navigation move from the home screen to the device details destination. It carries
 * three string identifiers, and the arguments getter packs them into a Bundle under keys that
 * match the property names. Equality and hashing use all three values.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeScreenToDeviceDetails(
    val boxId: String,
    val deviceId: String,
    val lanInterface: String
) : NavDirections {

    override val actionId: Int = R.id.action_homeScreen_to_device_details

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so no two callers share one instance.
            val result = Bundle()
            result.putString("boxId", this.boxId)
            result.putString("deviceId", this.deviceId)
            result.putString("lanInterface", this.lanInterface)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeScreenToDeviceDetails) return false

        if (boxId != other.boxId) return false
        if (deviceId != other.deviceId) return false
        if (lanInterface != other.lanInterface) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // Uses the usual 31-multiplier mixing: with hashes 1, 2 and 3 the result is (1*31+2)*31+3
        // = 1026.
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + lanInterface.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeScreenToDeviceDetails(boxId=$boxId, deviceId=$deviceId, lanInterface=$lanInterface)"
    }
}
