/*
 * Fills the WAN-down layout with fixed resource texts and connects its action button to the view
 * model. All the work happens in init: it gets a WanDownFragmentBinding for the container view,
 * sets the title, description and button label, routes button clicks to onActionButtonClick, and
 * sets the image's accessibility description.
 */
package networkapp.presentation.network.diagnostic.wifi.wandown.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WanDownFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.wandown.viewmodel.WifiDiagnosticWanDownViewModel

class WifiDiagnosticWanDownViewHolder(
    override val containerView: View,
    private val viewModel: WifiDiagnosticWanDownViewModel
) : LayoutContainer {

    init {
        // Reuses the binding cached in the view tag, or binds the view and caches it there
        val binding = containerView!!.getTag(R.id.view_binding) as? WanDownFragmentBinding
            ?: (WanDownFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as WanDownFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        binding.wanDownTitle.setText(R.string.diagnostic_wan_down_network_title)
        binding.wanDownDesc.setText(R.string.diagnostic_wan_down_network_desc)
        binding.wanDownAction.setText(R.string.diagnostic_wan_down_network_action)
        // The holder keeps the view model reference so that each tap can call onActionButtonClick.
        binding.wanDownAction.setOnClickListener { viewModel.onActionButtonClick() }

        binding.wanDownImage.contentDescription = requireContext().getString(R.string.diagnostic_wan_down_network_img_desc)
    }
}
