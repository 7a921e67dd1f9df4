/*
 * Holds the three navigation arguments for the manual MAC filter screen and rebuilds them from a
 * Bundle in fromBundle. Keys are read in order (boxId, then macFilterType, then refreshKey). The
 * first key that is absent or holds null stops parsing with an IllegalArgumentException, so a
 * returned instance always has all three values set.
 */
package networkapp.presentation.network.macfilter.device.manual.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.MacFilterType

public data class MacFilterManualFragmentArgs(
    public val boxId: String,
    public val macFilterType: MacFilterType,
    public val refreshKey: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MacFilterManualFragmentArgs {
            // Sets the class loader before any read so that a Parcelable or Serializable
            // MacFilterType stored in the bundle can be rebuilt with this app's classes.
            bundle.setClassLoader(MacFilterManualFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // A key that is present but holds null is rejected apart from a missing key, with
                // its own message.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __macFilterType : MacFilterType?
            if (bundle.containsKey("macFilterType")) {
                // This is checked at runtime. Java enums are Serializable, so an enum
                // MacFilterType passes. A type that is neither throws
                // UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(MacFilterType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MacFilterType::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException. A
                    // stored null passes the cast and is caught by the check below.
                    __macFilterType = bundle.get("macFilterType") as MacFilterType?
                } else {
                    throw UnsupportedOperationException(MacFilterType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__macFilterType == null) {
                    throw IllegalArgumentException("Argument \"macFilterType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"macFilterType\" is missing and does not have an android:defaultValue")
            }
            val __refreshKey : String?
            if (bundle.containsKey("refreshKey")) {
                __refreshKey = bundle.getString("refreshKey")
                if (__refreshKey == null) {
                    throw IllegalArgumentException("Argument \"refreshKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refreshKey\" is missing and does not have an android:defaultValue")
            }
            return MacFilterManualFragmentArgs(__boxId, __macFilterType, __refreshKey)
        }
    }
}
