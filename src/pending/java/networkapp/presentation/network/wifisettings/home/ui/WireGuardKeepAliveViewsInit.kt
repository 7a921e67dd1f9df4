/*
 * Views-phase init for WireGuardKeepAliveFragment. It sets the toolbar to the keep-alive header,
 * then builds a WireGuardKeepAliveViewHolder over the fragment's container view, using the
 * lifecycle owner passed to this init and the fragment's view model.
 */
package networkapp.presentation.network.wifisettings.home.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.configure.keepalive.ui.WireGuardKeepAliveFragment
import networkapp.presentation.vpn.server.user.configure.keepalive.ui.WireGuardKeepAliveViewHolder

class WireGuardKeepAliveViewsInit(
    val fragment: WireGuardKeepAliveFragment,
) : (ViewsInit, View, LifecycleOwner) -> Unit {
    override fun invoke(init: ViewsInit, view: View, owner: LifecycleOwner) {
        with(init) {
            toolbarTitle(R.string.wireguard_add_user_keep_alive_header)
            // The holder is only constructed here and is not stored by this init.
            WireGuardKeepAliveViewHolder(fragment.containerView, owner, fragment.viewModel)
        }
    }
}
