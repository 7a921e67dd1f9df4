/*
 * Shows the DHCP DNS server screen, backed by DhcpDnsViewModel. initialize binds the views to the
 * view model: it sets a toolbar title, builds a DhcpDnsViewHolder on the view lifecycle and blocks
 * the content while requestStatus reports a request. Quit events send a result back and close the
 * screen.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import common.presentation.common.ui.dsl.views.ContentLoadingInit

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

import networkapp.presentation.network.lan.dhcp.dns.viewmodel.DhcpDnsViewModel

import kotlin.reflect.KClass

@AndroidEntryPoint
class DhcpDnsFragment : Hilt_DhcpDnsFragment() {

    private val args: DhcpDnsFragmentArgs by navArgs()
    private val viewModel: DhcpDnsViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.dhcp_dns_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, state: Bundle?) {

        initializer.fragment {
            // Sets the result under the caller's resultKey before dismissing, so the emitted value
            // reaches the caller.
            observe(viewModel.quit) { setNavigationResult(args.resultKey, it); dismiss() }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.dhcp_dns_server_top_title)
            DhcpDnsViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)
            with(ContentLoadingInit(fragment, R.id.appBarCoordinatorLayout, R.id.appBarCoordinatorLayout, R.id.sticky_button)) {
                blockingRequest(viewModel.requestStatus)
            }
        }
    }

    override fun canQuit(): Boolean {
        // Leaving is allowed unless canValidate is true; a null value also permits quitting.
        return viewModel.canValidate.value != true
    }
}
