/*
 * Reads the repeater detail screen's navigation arguments back out of a Bundle through fromBundle.
 * All three keys must be present. boxId and deviceId must also hold non-null strings, while
 * repeater may hold null. A missing key or a null required string throws IllegalArgumentException,
 * so callers get either a complete value or an exception.
 */
package networkapp.presentation.home.details.repeater.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.common.model.Equipment

data class RepeaterDetailFragmentArgs(
    val boxId: String,
    val deviceId: String,
    val repeater: Equipment.Repeater?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RepeaterDetailFragmentArgs {
            // Set before any read so the bundle can unmarshal the repeater with this class's class
            // loader.
            bundle.classLoader = RepeaterDetailFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            // Starts null because a present repeater key may still map to null.
            var __repeater : Equipment.Repeater? = null
            if (bundle.containsKey("repeater")) {
                // The test is on the declared type, not on the stored value, so its outcome is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(Equipment.Repeater::class.java) || Serializable::class.java.isAssignableFrom(Equipment.Repeater::class.java)) {
                    // Read with the untyped get and then cast; a value of another type stored
                    // under this key throws ClassCastException.
                    __repeater = bundle.get("repeater") as Equipment.Repeater?
                } else {
                    throw UnsupportedOperationException(Equipment.Repeater::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"repeater\" is missing and does not have an android:defaultValue")
            }
            return RepeaterDetailFragmentArgs(__boxId, __deviceId, __repeater)
        }
    }
}
