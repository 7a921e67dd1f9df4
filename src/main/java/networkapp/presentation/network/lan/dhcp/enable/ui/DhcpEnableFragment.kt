/*
 * Runs the DHCP enable screen. On setup it watches the view model's quit signal to close the
 * screen and its DHCP state to report back to the caller, then binds the layout to a view holder.
 * Each state it receives becomes a navigation result stored under the caller's key, so the
 * previous destination learns whether DHCP was enabled or the action was canceled.
 */
package networkapp.presentation.network.lan.dhcp.enable.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.enable.model.DhcpStateResult
import networkapp.presentation.network.lan.dhcp.enable.viewmodel.DhcpEnableViewModel

@AndroidEntryPoint
class DhcpEnableFragment : Hilt_DhcpEnableFragment() {
    private val viewModel: DhcpEnableViewModel by viewModels()

    private val args: DhcpEnableFragmentArgs by navArgs()

    override val fragmentLayout: Int
        get() = R.layout.dhcp_enable_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            viewModel.apply {
                observe(quit) { dismiss() }
                observe(dhcpState, ::onDhcpState)
            }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.dhcp_enable_top_title)
            DhcpEnableViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onDhcpState(dhcpState: DhcpState) {
        val resultKey = args.resultKey
        // Only ENABLED is reported as ENABLED, and DISABLED is reported as CANCELED. The when has
        // no else branch, so any new DhcpState value breaks compilation until it is mapped here.
        val result = when (dhcpState) {
            DhcpState.ENABLED -> DhcpStateResult.ENABLED
            DhcpState.DISABLED -> DhcpStateResult.CANCELED
        }
        setNavigationResult(resultKey, result)
    }
}
