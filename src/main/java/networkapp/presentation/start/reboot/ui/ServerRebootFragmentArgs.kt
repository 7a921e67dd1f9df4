/*
 * Reads the reboot screen's navigation arguments from a Bundle. boxId and toolbarRes are required
 * and throw IllegalArgumentException when missing. resultKey is optional and becomes "" when
 * absent.
 */
package networkapp.presentation.start.reboot.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class ServerRebootFragmentArgs(
    val boxId: String,
    val toolbarRes: Int,
    val resultKey: String = "",
) : NavArgs {
    @Suppress("unused", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerRebootFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ServerRebootFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")

            // This check is needed because getInt returns 0 for a missing key instead of failing.
            if (!bundle.containsKey("toolbarRes")) {
                throw IllegalArgumentException("Required argument \"toolbarRes\" is missing and does not have an android:defaultValue")
            }
            val toolbarRes: Int = bundle.getInt("toolbarRes")

            // A resultKey that is present but null throws, while an absent one falls back to "".
            val resultKey: String = if (bundle.containsKey("resultKey")) {
                (bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value."))
            } else ""

            return ServerRebootFragmentArgs(boxId, toolbarRes, resultKey)
        }
    }
}
