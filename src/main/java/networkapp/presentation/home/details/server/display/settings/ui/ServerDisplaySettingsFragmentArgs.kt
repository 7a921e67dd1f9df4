/*
 * Rebuilds the display-settings screen's three navigation arguments from a Bundle and rejects any
 * that are missing or null. fromBundle reads boxId, settings and resultKey in that order. The
 * first key that is absent or null throws IllegalArgumentException, so later keys are never
 * examined.
 */
package networkapp.presentation.home.details.server.display.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import java.io.Serializable

data class ServerDisplaySettingsFragmentArgs(
    val boxId: String,
    val settings: DisplaySettings,
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerDisplaySettingsFragmentArgs {
            // The class loader is set before any value is read so that the DisplaySettings object
            // stored in the bundle can be resolved with this app's classes when it is
            // unmarshalled.
            bundle.classLoader = ServerDisplaySettingsFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                // A key that is present but holds null, or holds a value that is not a String,
                // yields null here and is rejected just below.
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __settings : DisplaySettings?
            if (bundle.containsKey("settings")) {
                // This checks the DisplaySettings class itself, not the stored value, so the
                // outcome is the same on every call. If the class implemented neither interface,
                // every call would throw UnsupportedOperationException even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(DisplaySettings::class.java) ||
                    Serializable::class.java.isAssignableFrom(DisplaySettings::class.java)) {
                    // If the key holds an object of another type, this cast throws
                    // ClassCastException rather than the IllegalArgumentException used for the
                    // other failures.
                    __settings = bundle.get("settings") as DisplaySettings?
                } else {
                    throw UnsupportedOperationException(DisplaySettings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__settings == null) {
                    throw IllegalArgumentException("Argument \"settings\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"settings\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // At this point all three values are known to be non-null.
            return ServerDisplaySettingsFragmentArgs(__boxId, __settings, __resultKey)
        }
    }
}
