/*
 * Carries the two navigation arguments of the user picker screen: the picker model and the key
 * under which a result is reported. fromBundle rebuilds them from a Bundle by checking each key in
 * turn. It throws IllegalArgumentException when a key is absent or holds null, and
 * UnsupportedOperationException when the picker type is neither Parcelable nor Serializable.
 * Equality, hashing and the text form all use both fields.
 */
package networkapp.presentation.vpn.server.file.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

data class WireGuardUserPickerFragmentArgs(
    val initialArgument: WireGuardUserPicker,
    val resultKey: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != WireGuardUserPickerFragmentArgs::class) return false

        other as WireGuardUserPickerFragmentArgs

        if (initialArgument != other.initialArgument) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    /**
     * Equal args give equal hashes, because initialArgument and resultKey are the same two fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = initialArgument.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "WireGuardUserPickerFragmentArgs(initialArgument=$initialArgument, resultKey=$resultKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireGuardUserPickerFragmentArgs {
            // The class loader must be set before get is called, so the Bundle can rebuild the
            // app's WireGuardUserPicker class when it unmarshals the value.
            bundle.classLoader = WireGuardUserPickerFragmentArgs::class.java.classLoader
            val __key = "initialArgument"
            if (!bundle.containsKey(__key)) {
                throw IllegalArgumentException("Required argument \"initialArgument\" is missing and does not have an android:defaultValue")
            }
            val initialArgument: WireGuardUserPicker?
            if (Parcelable::class.java.isAssignableFrom(WireGuardUserPicker::class.java) || Serializable::class.java.isAssignableFrom(
                    WireGuardUserPicker::class.java
                )
            ) {
                // The cast lets null through, so a key that is present but holds null is caught
                // just below with its own message.
                initialArgument = bundle.get(__key) as WireGuardUserPicker?
                if (initialArgument == null) {
                    throw IllegalArgumentException("Argument \"initialArgument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(
                    WireGuardUserPicker::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Presence and null are checked apart: a resultKey that exists with a null value
            // passes here and fails at the null check below.
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String?
            resultKey = bundle.getString("resultKey")
            if (resultKey == null) {
                throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            }
            return WireGuardUserPickerFragmentArgs(initialArgument, resultKey)
        }
    }
}
