/*
 * Reads the screen's two navigation arguments from a Bundle. Both keys must be present and
 * resultKey must be non-null, or IllegalArgumentException is thrown.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WireGuardKeepAliveFragmentArgs(
    val initialDuration: Int,
    val resultKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireGuardKeepAliveFragmentArgs {
            // This is set before any value is read, so the bundle uses this class's loader.
            bundle.setClassLoader(WireGuardKeepAliveFragmentArgs::class.java.classLoader)
            val initialDuration: Int
            if (bundle.containsKey("initialDuration")) {
                // getInt gives 0 for a missing key, so the key is checked first to tell absence
                // from a real 0.
                initialDuration = bundle.getInt("initialDuration")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"initialDuration\" is missing and does not have" +
                            " an android:defaultValue"
                )
            }
            return if (bundle.containsKey("resultKey")) {
                // A present key holding null is rejected apart from a missing key.
                val resultKey = bundle.getString("resultKey")
                    ?: throw IllegalArgumentException(
                        "Argument \"resultKey\" is marked as non-null but was passed a" +
                                " null value."
                    )
                WireGuardKeepAliveFragmentArgs(initialDuration, resultKey)
            } else {
                throw IllegalArgumentException(
                    "Required argument \"resultKey\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
        }
    }
}
