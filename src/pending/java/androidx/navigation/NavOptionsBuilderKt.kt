/*
 * Builds NavOptions from a DSL block by copying the builder's settings into its underlying
 * NavOptions.Builder. It also makes a custom-tab browsing intent from a URL.
 */
package androidx.navigation

import com.google.android.gms.internal.measurement.zzpg
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.measurement.internal.zzfo
import common.data.system.repository.CustomTabBrowsingIntent

class NavOptionsBuilderKt : zzfo {

    companion object {
        /**
         * DSL for constructing a new [NavOptions]
         *
         * @param optionsBuilder the DSL to modify the NavOptions
         * @return the built NavOptions
         */
        @JvmStatic
        public fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            // The DSL block runs first, so every value read below is the one it set.
            val builder = NavOptionsBuilder().apply(optionsBuilder)
            val navBuilder = builder.builder
            navBuilder.setLaunchSingleTop(builder.launchSingleTop)
            navBuilder.setRestoreState(builder.restoreState)
            val popUpToRoute = builder.popUpToRoute
            // A route, when set, takes precedence over popUpToId, and both paths pass the same
            // inclusive and saveState flags.
            if (popUpToRoute != null) {
                navBuilder.setPopUpTo(popUpToRoute, builder.inclusive, builder.saveState)
            } else {
                navBuilder.setPopUpTo(builder.popUpToId, builder.inclusive, builder.saveState)
            }
            return navBuilder.build()
        }
    }

    fun getBrowsingIntent(url: String): CustomTabBrowsingIntent = CustomTabBrowsingIntent(url)

    override fun zza(): Any? = (zzph.zza.get() as zzpg).zzb()
}
