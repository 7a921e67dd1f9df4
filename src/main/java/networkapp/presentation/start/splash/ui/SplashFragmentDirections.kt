/*
 * Builds the splash-to-router navigation action, writing isFromLauncher under the Bundle key that
 * StartupRouterFragmentArgs.fromBundle reads.
 */
package networkapp.presentation.start.splash.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object SplashFragmentDirections {
    data class ActionSplashToRouter(
        val isFromLauncher: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_router

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromLauncher", this.isFromLauncher)
                return result
            }
    }

    /**
     * Defaults to true, whereas a Bundle lacking the key is read as false.
     */
    fun actionSplashToRouter(
        isFromLauncher: Boolean = true
    ): NavDirections =
            ActionSplashToRouter(isFromLauncher)
}
