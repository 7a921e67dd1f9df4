/*
 * Holds the three navigation arguments of the static lease picker and rebuilds them from a Bundle.
 * fromBundle checks resultKey, then boxId, then staticLease, and throws on the first one that is
 * absent or null. Because of that, a partial bundle never yields an instance. boxId is parsed and
 * kept but is not read by the picker.
 */
package networkapp.presentation.network.lan.dhcp.action.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease

data class StaticLeaseActionPickerArgs(
        val resultKey: String,
        val boxId: String,
        val staticLease: StaticLease
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaticLeaseActionPickerArgs {
            // The class loader is set before any read so the bundle can unparcel the StaticLease
            // value with this app's classes.
            bundle.setClassLoader(StaticLeaseActionPickerArgs::class.java.classLoader)
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __staticLease : StaticLease?
            if (bundle.containsKey("staticLease")) {
                // This checks the declared type, so it gives the same answer on every call. The
                // cast below throws ClassCastException if the stored value is some other type.
                if (Parcelable::class.java.isAssignableFrom(StaticLease::class.java) ||
                        Serializable::class.java.isAssignableFrom(StaticLease::class.java)) {
                    __staticLease = bundle.get("staticLease") as StaticLease?
                    if (__staticLease == null) {
                        throw IllegalArgumentException("Argument \"staticLease\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(StaticLease::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"staticLease\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three values are non-null, so smart casts satisfy
            // the non-null constructor parameters.
            return StaticLeaseActionPickerArgs(__resultKey, __boxId, __staticLease)
        }
    }

}
