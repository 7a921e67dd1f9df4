/*
 * Rebuilds the Wi-Fi connection screen's navigation arguments from a Bundle. The "boxType" entry
 * is mandatory and must be non-null.
 */
package common.presentation.pairing.connect.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

/**
 * Navigation arguments carrying the box type.
 *
 */
data class WifiConnectionFragmentArgs(val boxType: BoxType) : NavArgs {
    companion object {
        @Suppress("Unchecked_Cast", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiConnectionFragmentArgs {
            // The class loader must be set before get, or a stored BoxType could not be resolved
            // to its class.
            bundle.setClassLoader(WifiConnectionFragmentArgs::class.java.classLoader)
            var __boxType: BoxType? = null
            if (bundle.containsKey("boxType")) {
                // Only a Parcelable or Serializable BoxType can be read back. Any other class
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BoxType::class.java)
                ) {
                    // A null value passes this cast and is rejected just below, while a wrong type
                    // throws ClassCastException.
                    __boxType = bundle.get("boxType") as BoxType?
                } else {
                    throw UnsupportedOperationException(
                        BoxType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__boxType == null) {
                    throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Without the key there is no fallback, so the constructor is reached only with a
                // real BoxType.
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            return WifiConnectionFragmentArgs(__boxType)
        }
    }
}
