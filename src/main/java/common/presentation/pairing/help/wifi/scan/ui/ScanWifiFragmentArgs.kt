/*
 * Rebuilds the scan screen's navigation arguments from a Bundle, requiring a non-null BoxType
 * under the key "boxType", the same key the matching directions write.
 */
package common.presentation.pairing.help.wifi.scan.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

public data class ScanWifiFragmentArgs(
    public val boxType: BoxType,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ScanWifiFragmentArgs {
            // The class loader is set first so that a custom Parcelable BoxType can be
            // unmarshalled when it is read below.
            bundle.setClassLoader(ScanWifiFragmentArgs::class.java.classLoader)
            val __boxType : BoxType?
            if (bundle.containsKey("boxType")) {
                // Enums count as Serializable, so an enum BoxType passes this check.
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    __boxType = bundle.get("boxType") as BoxType?
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__boxType == null) {
                    throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            return ScanWifiFragmentArgs(__boxType)
        }
    }
}
