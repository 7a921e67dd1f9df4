/*
 * Rebuilds the box discovery screen's navigation arguments from a Bundle. It accepts the Bundle
 * only when it holds a non-null BoxType under the "boxType" key.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

/**
 * Navigation arguments carrying the box type.
 */
data class BoxDiscoveryFragmentArgs(val boxType: BoxType) : NavArgs {
    companion object {
        @Suppress("Unchecked_Cast", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxDiscoveryFragmentArgs {
            // The class loader is set before reading so that a stored BoxType can be resolved to
            // this app's class.
            bundle.setClassLoader(BoxDiscoveryFragmentArgs::class.java.classLoader)
            var __boxType: BoxType? = null
            if (bundle.containsKey("boxType")) {
                // This is a runtime check on BoxType's class. If BoxType is neither Parcelable nor
                // Serializable, the read is refused.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BoxType::class.java)
                ) {
                    // The untyped get is cast with as BoxType?, so a value of another type throws
                    // ClassCastException.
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
                // A missing key and a null value both end in IllegalArgumentException, so there is
                // no default value.
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            return BoxDiscoveryFragmentArgs(__boxType)
        }
    }
}
