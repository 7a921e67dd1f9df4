package common.presentation.pairing.boxdiscovery.notdiscovered.ui

import android.view.View
import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel.BoxNotDiscoveredViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxNotDiscoveredFragmentBinding

class BoxNotDiscoveredViewHolder(override val containerView: View, viewModel: BoxNotDiscoveredViewModel) : LayoutContainer {

    init {
        // The binding is cached in the view tag, so another holder on the same view reuses it
        // instead of binding again.
        val binding = ((containerView.getTag(R.id.view_binding) as? PairingBoxNotDiscoveredFragmentBinding)
            ?: PairingBoxNotDiscoveredFragmentBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            })

        binding.boxNotDiscoveredRetryButton.setOnClickListener { viewModel.onRetry() }
        binding.boxNotDiscoveredHelpButton.setOnClickListener {
            // Help emits its action directly and then records the stats click, while retry is
            // handled entirely by the view model.
            viewModel._action.value = FailedDiscoveryAction.HELP_CONNECT
            viewModel.statsUseCase.repository.onClick("notFoundBox_helpConnect")
        }
    }
}
