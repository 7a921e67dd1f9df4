/*
 * Rebuilds this fragment's one required argument, boxType, from a navigation Bundle. A missing key
 * or a stored null raises IllegalArgumentException. A BoxType that is neither Parcelable nor
 * Serializable raises UnsupportedOperationException.
 */
package common.presentation.pairing.help.wifi.ssid.freewifi.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

data class WifiHelpFreeWifiSsidFragmentArgs(
    val boxType: BoxType,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiHelpFreeWifiSsidFragmentArgs {
            // The bundle's class loader is set to the app's loader so a Parcelable or Serializable
            // BoxType can be unmarshalled.
            bundle.classLoader = WifiHelpFreeWifiSsidFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("boxType")) {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            // The branch tests BoxType's class, not the stored value. The cast is to a nullable
            // type, so a present key holding null reaches the elvis and fails as non-null.
            val boxType = when {
                Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BoxType::class.java) -> bundle.get("boxType") as BoxType?

                else -> throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
            return WifiHelpFreeWifiSsidFragmentArgs(boxType)
        }
    }
}
