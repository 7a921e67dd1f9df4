/*
 * Rebuilds the three navigation arguments of the MAC-filtered device list screen from a Bundle and
 * fails fast when any of them is absent or null. fromBundle reads boxId, macFilterType and
 * deviceCountKey in that order, so the first bad key decides which exception is thrown. The result
 * is an immutable value that implements NavArgs.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilteredDevicesFragmentArgs(val boxId: String, val macFilterType: MacFilterType, val deviceCountKey: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacFilteredDevicesFragmentArgs {
            // The bundle gets this class's loader before any read so that the stored MacFilterType
            // object can be unmarshalled with the app's own classes.
            bundle.setClassLoader(MacFilteredDevicesFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __macFilterType : MacFilterType?
            if (bundle.containsKey("macFilterType")) {
                // The check is on the class, not the value, so when MacFilterType is neither
                // Parcelable nor Serializable every call throws UnsupportedOperationException,
                // even if the key is present.
                if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    // bundle.get returns an untyped object. The nullable cast throws
                    // ClassCastException if the key holds some other type, while a stored null
                    // passes through to the null check below.
                    __macFilterType = bundle.get("macFilterType") as MacFilterType?
                    if (__macFilterType == null) {
                        throw IllegalArgumentException("Argument \"macFilterType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MacFilterType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"macFilterType\" is missing and does not have an android:defaultValue")
            }
            val __deviceCountKey : String?
            if (bundle.containsKey("deviceCountKey")) {
                __deviceCountKey = bundle.getString("deviceCountKey")
                if (__deviceCountKey == null) {
                    throw IllegalArgumentException("Argument \"deviceCountKey\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"deviceCountKey\" is missing and does not have an android:defaultValue")
            }
            // This line is only reached when all three values are non-null.
            return MacFilteredDevicesFragmentArgs(__boxId, __macFilterType, __deviceCountKey)
        }
    }
}
