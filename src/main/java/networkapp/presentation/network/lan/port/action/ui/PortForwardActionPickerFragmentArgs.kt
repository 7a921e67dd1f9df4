/*
 * Holds the picker's two navigation arguments and rebuilds them from a Bundle. fromBundle requires
 * both "resultKey" and "portForwarding" to be present and non-null, and throws
 * IllegalArgumentException otherwise. Any navigation to the picker must therefore put both values
 * into its bundle.
 */
package networkapp.presentation.network.lan.port.action.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.port.common.model.PortForwarding

data class PortForwardActionPickerFragmentArgs(
    val resultKey: String,
    val portForwarding: PortForwarding
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) : PortForwardActionPickerFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a stored
            // PortForwarding object can be read back from the bundle.
            bundle.setClassLoader(PortForwardActionPickerFragmentArgs::class.java.classLoader)
            if(!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            } else {
                val resultKey  = bundle.getString("resultKey")
                    ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                if(!bundle.containsKey("portForwarding")) {
                    throw IllegalArgumentException("Required argument \"portForwarding\" is missing and does not have an android:defaultValue")
                } else {
                    val portForwarding  = bundle.run {
                        when {
                            // This checks at runtime that PortForwarding is Parcelable or
                            // Serializable, and throws UnsupportedOperationException if not. The
                            // value is read with an untyped get and then cast. A stored value of
                            // another type would fail that cast with ClassCastException.
                            Parcelable::class.java.isAssignableFrom(PortForwarding::class.java) || Serializable::class.java.isAssignableFrom(PortForwarding::class.java) -> get(
                                "portForwarding"
                            )
                            else -> throw UnsupportedOperationException(PortForwarding::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                        }
                    }  as PortForwarding?
                        ?: throw IllegalArgumentException("Argument \"portForwarding\" is marked as non-null but was passed a null value.")
                    return PortForwardActionPickerFragmentArgs(resultKey, portForwarding)
                }
            }
        }
    }
}
