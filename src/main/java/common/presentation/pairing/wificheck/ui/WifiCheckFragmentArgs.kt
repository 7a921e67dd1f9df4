/*
 * Rebuilds the pairing Wi-Fi check arguments from a Bundle, where boxType is required. A missing
 * key, a null value, or a BoxType that is neither Parcelable nor Serializable each end in an
 * exception instead of an arguments object.
 */
package common.presentation.pairing.wificheck.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

data class WifiCheckFragmentArgs(
    val boxType: BoxType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiCheckFragmentArgs {
            // Set before reading so that a Parcelable BoxType stored in the bundle can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(WifiCheckFragmentArgs::class.java.classLoader)
            val __boxType : BoxType?
            if (bundle.containsKey("boxType")) {
                // Checked on the class itself, so a BoxType that fails it throws even when the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    __boxType = bundle.get("boxType") as BoxType?
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null gets past the containsKey check and is
            // rejected here.
            if (__boxType == null) {
                throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
            }
            return WifiCheckFragmentArgs(__boxType)
        }
    }
}
