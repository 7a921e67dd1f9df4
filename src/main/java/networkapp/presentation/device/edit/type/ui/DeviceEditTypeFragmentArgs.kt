/*
 * Rebuilds typed navigation arguments from a Bundle. It requires boxId, type and resultKey to be
 * present and non-null. Each argument is checked in that fixed order, and the first failure throws
 * IllegalArgumentException with a message naming the argument. The result is an immutable data
 * class that the fragment reads through navArgs.
 */
package networkapp.presentation.device.edit.type.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditTypeFragmentArgs(
    val boxId: String,
    val type: DeviceType,
    val resultKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceEditTypeFragmentArgs {
            // The bundle's class loader is set first so that a Parcelable or Serializable
            // DeviceType can be unmarshalled.
            bundle.setClassLoader(DeviceEditTypeFragmentArgs::class.java.classLoader)
            val boxId: String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val type: DeviceType?
            if (bundle.containsKey("type")) {
                // This reflection check happens at runtime. An enum passes because Java enums are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceType::class.java)
                ) {
                    // An unchecked cast: if a value of another type is stored under "type", this
                    // throws ClassCastException rather than IllegalArgumentException.
                    type = bundle.get("type") as DeviceType?
                } else {
                    throw UnsupportedOperationException(
                        DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // This covers a key that exists but holds null, which is distinct from a missing
                // key.
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
                if (resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // The checks run in this order, so if both boxId and resultKey are missing, only the
            // boxId error is reported.
            return DeviceEditTypeFragmentArgs(boxId, type, resultKey)
        }
    }
}
