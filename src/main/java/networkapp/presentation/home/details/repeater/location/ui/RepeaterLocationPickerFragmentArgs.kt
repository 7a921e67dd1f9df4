/*
 * Rebuilds the location picker's navigation arguments from a Bundle, requiring both keys to be
 * present before constructing the data class.
 */
package networkapp.presentation.home.details.repeater.location.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RepeaterLocationPickerFragmentArgs(
    val resultKey: String,
    val currentLocation: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepeaterLocationPickerFragmentArgs {
            // The class loader is set before any value is read, so reading from the Bundle uses
            // this app's classes.
            bundle.classLoader = RepeaterLocationPickerFragmentArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // The key may be present yet mapped to null, which is rejected here because the
                // resultKey field is non-null.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // This key must exist, but its value may be null: a Bundle holding "currentLocation"
            // mapped to null gives currentLocation = null, while a Bundle without the key throws.
            val __currentLocation : String?
            if (bundle.containsKey("currentLocation")) {
                __currentLocation = bundle.getString("currentLocation")
            } else {
                throw IllegalArgumentException("Required argument \"currentLocation\" is missing and does not have an android:defaultValue")
            }
            return RepeaterLocationPickerFragmentArgs(__resultKey, __currentLocation)
        }
    }
}
