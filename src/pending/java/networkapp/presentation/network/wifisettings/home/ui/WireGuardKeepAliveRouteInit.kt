/*
 * Fragment-phase init for WireGuardKeepAliveFragment. When invoked, it uses the given FragmentInit
 * to send every value of the view model's route stream to the fragment's onRoute.
 */
package networkapp.presentation.network.wifisettings.home.ui

import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.FragmentInit
import networkapp.presentation.vpn.server.user.configure.keepalive.ui.WireGuardKeepAliveFragment

class WireGuardKeepAliveRouteInit(
    val fragment: WireGuardKeepAliveFragment,
) : (FragmentInit, LifecycleOwner) -> Unit {
    override fun invoke(init: FragmentInit, owner: LifecycleOwner) {
        with(init) {
            observe(fragment.viewModel.route, fragment::onRoute)
        }
    }
}
