/*
 * Builds the picker's arguments from a Bundle. It reads three required values: resultKey, boxId
 * and request. A missing key or a null value raises IllegalArgumentException. A request type that
 * is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest

/**
 * Equality and copy come from the three values.
 */
data class StandbyModePickerFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val request: StandbyModePickerRequest
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StandbyModePickerFragmentArgs {
            // Set before any read so that the stored request object can be rebuilt with this app's
            // classes.
            bundle.classLoader =
                StandbyModePickerFragmentArgs::class.java.classLoader
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A key that is present but holds null fails here rather than being treated as
                // missing.
                requireNotNull(__resultKey) { "Argument \"resultKey\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }

            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                requireNotNull(__boxId) { "Argument \"boxId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            val __request: StandbyModePickerRequest?
            if (bundle.containsKey("request")) {
                // The test looks only at the class, not at the bundle, so it gives the same result
                // on every call.
                if (!Parcelable::class.java.isAssignableFrom(StandbyModePickerRequest::class.java) &&
                    !Serializable::class.java.isAssignableFrom(StandbyModePickerRequest::class.java)
                ) {
                    throw UnsupportedOperationException(StandbyModePickerRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("DEPRECATION")
                __request = bundle.get("request") as StandbyModePickerRequest?

                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }

            // By this point all three values are proven non-null, so they are passed without
            // further checks.
            return StandbyModePickerFragmentArgs(__resultKey, __boxId, __request)
        }
    }
}
