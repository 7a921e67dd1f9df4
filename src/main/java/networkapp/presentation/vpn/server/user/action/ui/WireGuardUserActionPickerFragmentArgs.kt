/*
 * Holds the picker's two required navigation arguments: the WireGuard user and the result key.
 * fromBundle rebuilds them from a Bundle and rejects a missing key or a null value by throwing
 * IllegalArgumentException. Configuration is fully validated before resultKey, so when both are
 * bad the configuration error is the one reported.
 */
package networkapp.presentation.vpn.server.user.action.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

data class WireGuardUserActionPickerFragmentArgs(val configuration: WireGuardUser, val resultKey: String) :
    NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): WireGuardUserActionPickerFragmentArgs {
            // The bundle needs this class's loader to unmarshal the parcelable WireGuardUser
            // stored in it.
            bundle.setClassLoader(WireGuardUserActionPickerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("configuration")) {
                throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
            }
            // The argument can only be read back if its type is parcelable or serializable
            val configurationTmp: WireGuardUser?
            if (Parcelable::class.java.isAssignableFrom(WireGuardUser::class.java) ||
                Serializable::class.java.isAssignableFrom(WireGuardUser::class.java)
            ) {
                // The untyped, deprecated Bundle.get is the reason for the deprecation suppression
                // above.
                configurationTmp = bundle.get("configuration") as WireGuardUser?
            } else {
                // This is reached only if WireGuardUser, checked at runtime, is neither Parcelable
                // nor Serializable, and the value is never read.
                throw UnsupportedOperationException(
                    WireGuardUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key that is present but holds null is still rejected.
            if (configurationTmp == null) {
                throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null when the stored value is not a String, so a wrongly
            // typed resultKey fails on the next check too.
            val resultKeyTmp = bundle.getString("resultKey")
            if (resultKeyTmp == null) {
                throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            }
            return WireGuardUserActionPickerFragmentArgs(configurationTmp, resultKeyTmp)
        }
    }
}
