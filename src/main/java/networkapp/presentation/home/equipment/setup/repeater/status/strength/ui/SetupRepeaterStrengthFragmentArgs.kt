/*
 * Rebuilds the box id, device id and signal strength for the strength screen from a navigation
 * Bundle, and gives value equality over those three fields. fromBundle reads the keys in a fixed
 * order and throws on the first one that is absent or null. A successfully built instance
 * therefore always holds three non-null values. equals, hashCode and toString all use the same
 * three fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength

class SetupRepeaterStrengthFragmentArgs(
    val boxId: String,
    val deviceId: String,
    val strength: SetupRepeaterSignalStrength,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterStrengthFragmentArgs {
            // This runs before any read so that a parcelled strength value is unmarshalled with a
            // loader that can see this app's classes.
            bundle.classLoader = SetupRepeaterStrengthFragmentArgs::class.java.classLoader
            val __boxId: String
            if (bundle.containsKey("boxId")) {
                // A key that is present but holds null makes getString return null, which is
                // reported separately from a key that is missing altogether.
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
            val __strength: SetupRepeaterSignalStrength
            if (bundle.containsKey("strength")) {
                // The check looks only at the declared class, so it passes or fails identically
                // every time. An enum passes because enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(SetupRepeaterSignalStrength::class.java) || Serializable::class.java.isAssignableFrom(SetupRepeaterSignalStrength::class.java)) {
                    // bundle.get returns Any?. A value of another type stored under "strength"
                    // throws ClassCastException here instead of IllegalArgumentException.
                    __strength = bundle.get("strength") as SetupRepeaterSignalStrength? ?: throw IllegalArgumentException("Argument \"strength\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SetupRepeaterSignalStrength::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"strength\" is missing and does not have an android:defaultValue")
            }
            return SetupRepeaterStrengthFragmentArgs(__boxId, __deviceId, __strength)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps equality symmetric by never matching a subclass instance.
        if (other == null || this::class != other::class) return false

        other as SetupRepeaterStrengthFragmentArgs

        if (boxId != other.boxId) return false
        if (deviceId != other.deviceId) return false
        if (strength != other.strength) return false

        return true
    }
    override fun hashCode(): Int {
        // The hashes a, b and c fold to 31*(31*a+b)+c with silent Int overflow. This stays
        // consistent with equals because both use the same three fields.
        var result = boxId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + strength.hashCode()
        return result
    }
    override fun toString(): String {
        return "SetupRepeaterStrengthFragmentArgs(" +
                "boxId=$boxId, " +
                "deviceId=$deviceId, " +
                "strength=$strength)"
    }
}
