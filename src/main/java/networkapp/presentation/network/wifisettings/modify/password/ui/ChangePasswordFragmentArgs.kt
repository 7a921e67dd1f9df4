/*
 * Rebuilds the change-password screen's three required arguments from a Bundle. It checks
 * password, then encryption, then resultKey, and throws on the first key that is missing or holds
 * null. The constructed object can therefore expose all three as non-null values.
 */
package networkapp.presentation.network.wifisettings.modify.password.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiEncryption

data class ChangePasswordFragmentArgs(val password: String, val encryption: WifiEncryption, val resultKey: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // Gives the bundle this class's loader so a parcelled encryption value can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(ChangePasswordFragmentArgs::class.java.classLoader)
            val password: String?
            if (bundle.containsKey("password")) {
                // The key is present here, so a null result means a null was explicitly stored. It
                // is rejected rather than defaulted.
                password = bundle.getString("password")
                if (password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val encryption: WifiEncryption?
            if (bundle.containsKey("encryption")) {
                // A runtime type check on the class itself. Any Kotlin enum passes because enums
                // are Serializable, and an unsupported type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WifiEncryption::class.java) ||
                        Serializable::class.java.isAssignableFrom(WifiEncryption::class.java)) {
                    // bundle.get returns an untyped value. A stored value of some other type fails
                    // this cast with a ClassCastException.
                    encryption = bundle.get("encryption") as WifiEncryption?
                } else {
                    throw UnsupportedOperationException(WifiEncryption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (encryption == null) {
                    throw IllegalArgumentException("Argument \"encryption\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"encryption\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
                if (resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values were found and non-null.
            return ChangePasswordFragmentArgs(password, encryption, resultKey)
        }
    }
}
