/*
 * Rebuilds the reboot screen's navigation arguments from a Bundle. It reads each key in turn and
 * throws IllegalArgumentException at the first required argument that is absent or null.
 */
package common.presentation.reboot.ui

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class ServerRebootFragmentArgs(
    val boxId: String,
    @StringRes val toolbarRes: Int,
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerRebootFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ServerRebootFragmentArgs::class.java.classLoader
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // A key that is present but holds null is rejected just like a missing one.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __toolbarRes: Int
            // getInt cannot return null, so only the key's presence is checked here.
            if (bundle.containsKey("toolbarRes")) {
                __toolbarRes = bundle.getInt("toolbarRes")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarRes\" is missing and does not have an android:defaultValue")
            }
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                // resultKey is the only optional argument and falls back to an empty string when
                // absent, but a present null value still throws.
                __resultKey = ""
            }
            return ServerRebootFragmentArgs(__boxId, __toolbarRes, __resultKey)
        }
    }
}
