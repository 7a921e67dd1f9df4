/*
 * Rebuilds the phone screen's navigation arguments from a Bundle. fromBundle checks each key in
 * turn and throws rather than filling in defaults. A Bundle without either key, or with a null
 * boxId, cannot produce an instance. A present phone key whose value is null gives a null phone.
 */
package networkapp.presentation.home.details.phone.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.common.model.Equipment

data class PhoneFragmentArgs(
    val boxId: String,
    val phone: Equipment.Phone?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can unparcel
            // Equipment.Phone with this app's classes.
            bundle.classLoader = PhoneFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __phone : Equipment.Phone?
            if (bundle.containsKey("phone")) {
                // The check tests the declared class, not the stored value, so it gives the same
                // answer on every call. Only a type that is neither Parcelable nor Serializable
                // reaches the throw.
                if (Parcelable::class.java.isAssignableFrom(Equipment.Phone::class.java) ||
                        Serializable::class.java.isAssignableFrom(Equipment.Phone::class.java)) {
                    __phone = bundle.get("phone") as Equipment.Phone?
                } else {
                throw UnsupportedOperationException(Equipment.Phone::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return PhoneFragmentArgs(__boxId, __phone)
        }
    }
}
