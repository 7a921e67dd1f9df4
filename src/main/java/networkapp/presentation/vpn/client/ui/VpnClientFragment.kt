/*
 * Hosts the VPN client screen: it supplies the layout and routes screen changes to the view model.
 * In initialize it first registers the navigation observer, then builds the view holder that binds
 * the layout's button to the same view model. Navigation events from the view model come back as
 * routes, and each one is turned into an activity launch.
 */
package networkapp.presentation.vpn.client.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.vpn.client.viewmodel.VpnClientViewModel

@AndroidEntryPoint
class VpnClientFragment : Hilt_VpnClientFragment() {

    // Get view model
    val viewModel: VpnClientViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.vpn_client

    // Set view model current screen
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        with(initializer) {
            // LiveData observers
            fragment {
                observe(viewModel.navigate, ::onNavigate)
            }

            // View holder
            views { _, owner ->
                // Toolbar title
                toolbarTitle(R.string.vpn_client_entry)

                // Bind view holder to the fragment view
                VpnClientViewHolder(containerView, owner, viewModel)
            }
        }
    }

    /**
     * The when is exhaustive over Route, and Open starts the intent it carries, so any new Route
     * subtype needs its own branch here.
     */
    private fun onNavigate(route: VpnClientViewModel.Route) = when (route) {
        is VpnClientViewModel.Route.Open -> startActivity(route.intent)
    }
}
