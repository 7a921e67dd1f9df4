/*
 * Turns a navigation Bundle into typed, non-null arguments for the power-saving screen. fromBundle
 * checks each key in a fixed order, boxId, then wifiPowerSaving, then resultKey, and stops at the
 * first problem. A missing key and a key explicitly holding null raise different
 * IllegalArgumentException messages.
 */
package networkapp.presentation.network.advancedwifi.powersaving.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving

data class WifiPowerSavingFragmentArgs(
    val boxId: String,
    val wifiPowerSaving: WifiPowerSaving,
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiPowerSavingFragmentArgs {
            // The class loader must be set before any read, so the bundle can unmarshal the app's
            // own WifiPowerSaving class when it arrives as a parcel.
            bundle.setClassLoader(WifiPowerSavingFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("wifiPowerSaving")) {
                throw IllegalArgumentException("Required argument \"wifiPowerSaving\" is missing and does not have an android:defaultValue")
            }
            // This runtime type check runs on every call. If WifiPowerSaving were neither
            // Parcelable nor Serializable, parsing would fail here with
            // UnsupportedOperationException before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(WifiPowerSaving::class.java) &&
                !Serializable::class.java.isAssignableFrom(WifiPowerSaving::class.java)
            ) {
                throw UnsupportedOperationException(
                    WifiPowerSaving::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns an untyped value. Casting to the nullable type lets a stored null
            // reach the elvis branch, while a value of some other type throws ClassCastException.
            val wifiPowerSaving = bundle.get("wifiPowerSaving") as WifiPowerSaving?
                ?: throw IllegalArgumentException("Argument \"wifiPowerSaving\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            // The constructed object is immutable, and every field is guaranteed non-null by the
            // checks above.
            return WifiPowerSavingFragmentArgs(boxId, wifiPowerSaving, resultKey)
        }
    }
}
