/*
 * Binds the box-not-discovered layout and forwards its retry and help button clicks to
 * BoxNotDiscoveredViewModel.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui

import android.view.View
import common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel.BoxNotDiscoveredViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxNotDiscoveredFragmentBinding

internal class BoxNotDiscoveredViewHolder(override val containerView: View, viewModel: BoxNotDiscoveredViewModel) : LayoutContainer {

    init {
        // The binding is cached in the view's tag under R.id.view_binding. Creating another holder
        // on the same view reuses that binding instead of binding again.
        val binding = ((containerView.getTag(R.id.view_binding) as? PairingBoxNotDiscoveredFragmentBinding)
            ?: PairingBoxNotDiscoveredFragmentBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            })

        binding.boxNotDiscoveredRetryButton.setOnClickListener { viewModel.retry() }
        // Help emits its action and records the stats click, both in the view model.
        binding.boxNotDiscoveredHelpButton.setOnClickListener { viewModel.help() }
    }
}
