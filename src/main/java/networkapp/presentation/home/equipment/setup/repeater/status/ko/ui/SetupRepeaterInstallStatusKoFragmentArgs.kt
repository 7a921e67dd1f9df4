/*
 * Rebuilds the box id, device id and appended-device status for the install status screen from a
 * navigation Bundle, and gives value equality over those three fields. fromBundle reads the keys
 * in a fixed order and throws on the first one that is absent or null. A successfully built
 * instance therefore always holds three non-null values. equals, hashCode and toString all work
 * over the same three fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus

class SetupRepeaterInstallStatusKoFragmentArgs(
    val boxId: String,
    val deviceId: String,
    val status: AppendedDeviceStatus,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterInstallStatusKoFragmentArgs {
            // The class loader is set before any read so that a parcelled status value is
            // unmarshalled with a loader that can see this app's classes.
            bundle.classLoader = SetupRepeaterInstallStatusKoFragmentArgs::class.java.classLoader
            val __boxId: String
            if (bundle.containsKey("boxId")) {
                // containsKey separates two failures: a missing key gets the "missing" message,
                // while a key stored with null makes getString return null and gets the "null
                // value" message.
                __boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __deviceId: String
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId") ?: throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __status: AppendedDeviceStatus
            if (bundle.containsKey("status")) {
                // This tests the declared class, not the stored value, so it gives the same answer
                // on every call. Enums are Serializable, so they pass it too.
                if (Parcelable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java) || Serializable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
                    // bundle.get returns Any?. A stored value of some other type fails this cast
                    // with ClassCastException rather than IllegalArgumentException.
                    __status = bundle.get("status") as AppendedDeviceStatus? ?: throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AppendedDeviceStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            return SetupRepeaterInstallStatusKoFragmentArgs(__boxId, __deviceId, __status)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass is never equal to one of this
        // class.
        if (other == null || this::class != other::class) return false

        other as SetupRepeaterInstallStatusKoFragmentArgs

        if (boxId != other.boxId) return false
        if (deviceId != other.deviceId) return false
        if (status != other.status) return false

        return true
    }
    override fun hashCode(): Int {
        // The three field hashes a, b and c are folded as 31*(31*a+b)+c, and Int overflow wraps
        // silently. Field order matters: swapping boxId and deviceId changes the hash.
        var result = boxId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
    override fun toString(): String {
        return "SetupRepeaterInstallStatusKoFragmentArgs(" +
                "boxId=$boxId, " +
                "deviceId=$deviceId, " +
                "status=$status)"
    }
}
