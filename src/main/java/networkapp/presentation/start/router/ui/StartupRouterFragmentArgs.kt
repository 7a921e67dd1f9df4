/*
 * Rebuilds the startup router screen's navigation argument from a Bundle, reading isFromLauncher
 * as false when the key is absent.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartupRouterFragmentArgs(
    val isFromLauncher: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartupRouterFragmentArgs {
            bundle.classLoader = StartupRouterFragmentArgs::class.java.classLoader
            val isFromLauncher: Boolean
            // The containsKey check makes a Bundle without the key give false, the same as the
            // constructor default.
            if (bundle.containsKey("isFromLauncher")) {
                isFromLauncher = bundle.getBoolean("isFromLauncher")
            } else {
                isFromLauncher = false
            }
            return StartupRouterFragmentArgs(isFromLauncher)
        }
    }
}
