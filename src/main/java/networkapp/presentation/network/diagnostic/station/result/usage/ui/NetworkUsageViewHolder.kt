/*
 * Wires the network usage screen's layout to its view model: it binds the root view, sends
 * close-button clicks to the view model, and hands the usage list to the shared usage view holder.
 */
package networkapp.presentation.network.diagnostic.station.result.usage.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticNetworkUsageFragmentBinding
import networkapp.presentation.network.diagnostic.station.result.usage.viewmodel.NetworkUsageViewModel

class NetworkUsageViewHolder(override val containerView: View, viewLifecycleOwner: LifecycleOwner, viewModel: NetworkUsageViewModel) : LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticNetworkUsageFragmentBinding
            ?: (StationDiagnosticNetworkUsageFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as StationDiagnosticNetworkUsageFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

        // setOnClickListener replaces any earlier listener, so with a cached binding only the
        // newest holder's view model gets clicks.
        binding.closeButton.setOnClickListener { viewModel.onValidateButtonClicked() }

        // Fully qualified because the shared holder has this class's simple name; no reference to
        // it is kept.
        networkapp.presentation.network.diagnostic.station.result.common.ui.NetworkUsageViewHolder(
            containerView,
            binding.usageList,
            viewLifecycleOwner,
            viewModel
        )
    }
}
