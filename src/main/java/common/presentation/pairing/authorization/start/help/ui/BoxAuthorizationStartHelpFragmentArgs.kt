/*
 * Holds the fragment's one required navigation argument, a supported box type, and rebuilds it
 * from a Bundle. fromBundle throws instead of returning when the key is missing, when the stored
 * value is null, or when the type cannot be stored in a Bundle.
 */
package common.presentation.pairing.authorization.start.help.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

data class BoxAuthorizationStartHelpFragmentArgs(
    val boxType: BoxType.Supported,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): BoxAuthorizationStartHelpFragmentArgs {
            // The bundle's class loader is set to this class's loader so that the stored value can
            // be read back as BoxType.Supported.
            bundle.classLoader = BoxAuthorizationStartHelpFragmentArgs::class.java.classLoader
            val __boxType : BoxType.Supported?
            if (bundle.containsKey("boxType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxType.Supported::class.java) ||
                    Serializable::class.java.isAssignableFrom(BoxType.Supported::class.java)) {
                    __boxType = bundle.get("boxType") as BoxType.Supported?
                } else {
                    throw UnsupportedOperationException(BoxType.Supported::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because boxType is non-null.
                if (__boxType == null) {
                    throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            return BoxAuthorizationStartHelpFragmentArgs(__boxType)
        }
    }
}
