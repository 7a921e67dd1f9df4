/*
 * Rebuilds the arguments for the Wi‑Fi password display screen from a Bundle and checks that every
 * key is present and non-null before it builds the immutable args object. fromBundle reads boxId,
 * isDisplayEnabled and model in that order. It throws IllegalArgumentException at the first key
 * that is missing or null, so a partly filled bundle never yields an instance.
 */
package networkapp.presentation.home.details.server.password.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.details.server.details.model.Server

data class WifiPasswordDisplayFragmentArgs(
    val boxId: String,
    val isDisplayEnabled: Boolean,
    val model: Server.Model
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiPasswordDisplayFragmentArgs {
            // Sets the class loader before any read so that the bundle can unmarshal Server.Model
            // if it is a Parcelable class that the framework loader cannot resolve.
            bundle.classLoader = WifiPasswordDisplayFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __isDisplayEnabled : Boolean
            if (bundle.containsKey("isDisplayEnabled")) {
                // getBoolean returns false for an absent key, so presence is checked first to keep
                // a missing value apart from a stored false.
                __isDisplayEnabled = bundle.getBoolean("isDisplayEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isDisplayEnabled\" is missing and does not have an android:defaultValue")
            }
            val __model : Server.Model?
            if (bundle.containsKey("model")) {
                // The check looks at the declared class, not at the stored object, so it fails
                // only if Server.Model is neither Parcelable nor Serializable. If the stored
                // object is of some other type, the cast below throws ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(Server.Model::class.java) ||
                        Serializable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    __model = bundle.get("model") as Server.Model?
                } else {
                    throw UnsupportedOperationException(Server.Model::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A "model" key that is present but holds null is rejected just like a missing
                // key.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return WifiPasswordDisplayFragmentArgs(__boxId, __isDisplayEnabled, __model)
        }
    }
}
