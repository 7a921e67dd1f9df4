/*
 * Reads the two required navigation arguments for the guest SSID rename screen, a result key
 * string and a rename configuration, out of a Bundle and wraps them in an immutable args object.
 * fromBundle checks each key in turn, so a caller gets either a fully populated instance or an
 * exception naming the first missing or null argument.
 */
package networkapp.presentation.network.wifisharing.guestaccess.rename.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration

data class GuestSsidRenameFragmentArgs(
    val resultKey: String,
    val configuration: GuestSsidRenameConfiguration
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestSsidRenameFragmentArgs {
            // The configuration may be a Parcelable or Serializable custom class, so the bundle
            // needs this class's loader to rebuild it when read.
            bundle.classLoader = GuestSsidRenameFragmentArgs::class.java.classLoader
            val __resultKey: String
            // containsKey separates an absent key from a key mapped to null; both throw, but with
            // different messages.
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __configuration: GuestSsidRenameConfiguration
            if (bundle.containsKey("configuration")) {
                // This checks the declared type, not the stored value; a type that implements
                // neither interface fails here even if the key is present.
                if (Parcelable::class.java.isAssignableFrom(GuestSsidRenameConfiguration::class.java) || Serializable::class.java.isAssignableFrom(GuestSsidRenameConfiguration::class.java)) {
                    // A stored null reaches the elvis and throws, while a non-null value of
                    // another type fails the cast with a ClassCastException instead.
                    __configuration = bundle.get("configuration") as GuestSsidRenameConfiguration? ?: throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GuestSsidRenameConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
            }
            return GuestSsidRenameFragmentArgs(__resultKey, __configuration)
        }
    }
}
