/*
 * Rebuilds this screen's navigation arguments from a Bundle. It requires a non-null boxType under
 * the "boxType" key and raises an exception otherwise.
 */
package common.presentation.pairing.help.wifi.boxscreen.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

data class WifiHelpBoxScreenConfirmationFragmentArgs(val boxType: BoxType) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiHelpBoxScreenConfirmationFragmentArgs {
            // Sets the class loader before reading so a Parcelable or Serializable BoxType can be
            // restored with the app's classes.
            bundle.classLoader = WifiHelpBoxScreenConfirmationFragmentArgs::class.java.classLoader
            // A missing key fails immediately because the argument has no default value.
            if (!bundle.containsKey("boxType")) {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            } else {
                // This type check runs on every call, even though it depends only on BoxType and
                // not on the bundle contents.
                if (!Parcelable::class.java.isAssignableFrom(BoxType::class.java) && !Serializable::class.java.isAssignableFrom(
                        BoxType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null still fails below, because boxType is
                // declared non-null.
                val boxType = bundle.get("boxType") as BoxType?
                return if (boxType != null) {
                    WifiHelpBoxScreenConfirmationFragmentArgs(boxType)
                } else {
                    throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
                }
            }
        }
    }
}
