/*
 * Builds the two navigation actions that leave the splash screen, each pairing a fixed action id
 * with a Bundle of arguments. Callers can get them only through the companion factory functions,
 * because the constructor and both action classes are private. The Bundle is rebuilt on every read
 * of arguments. The deep link is stored under "deepLink" as a Parcelable or a Serializable,
 * depending on which interface DeepLink implements.
 */
package networkapp.presentation.start.splash.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.start.router.model.DeepLink
import java.io.Serializable

class StartFragmentDirections private constructor() {
    /**
     * As a data class, it compares equal to another action holding an equal deep link.
     */
    private data class ActionSplashToBioAuthenticationFragment(
        val deepLink: DeepLink?
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_bioAuthenticationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putParcelable("deepLink", this.deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putSerializable("deepLink", this.deepLink as Serializable?)
                } else {
                    // Unlike StartFragmentArgs.toBundle, an unsupported DeepLink type fails here.
                    // The failure comes when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        DeepLink::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionSplashToRouter(
        val deepLink: DeepLink?,
        val isFromLauncher: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_router

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putParcelable("deepLink", this.deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putSerializable("deepLink", this.deepLink as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        DeepLink::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // isFromLauncher is added after the deep link in every case. For example,
                // actionSplashToRouter(link) yields a Bundle with deepLink = link and
                // isFromLauncher = true.
                result.putBoolean("isFromLauncher", this.isFromLauncher)
                return result
            }
    }

    companion object {
        fun actionSplashToBioAuthenticationFragment(deepLink: DeepLink?): NavDirections =
            ActionSplashToBioAuthenticationFragment(deepLink)

        /**
         * This default matches the action class's own default. StartFragment passes only the deep
         * link, so it always sends isFromLauncher = true.
         */
        fun actionSplashToRouter(deepLink: DeepLink?, isFromLauncher: Boolean = true): NavDirections =
            ActionSplashToRouter(deepLink, isFromLauncher)
    }
}
