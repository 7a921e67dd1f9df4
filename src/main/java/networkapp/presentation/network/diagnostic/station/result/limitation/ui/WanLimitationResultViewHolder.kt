/*
 * Sets up the WAN limitation result screen: the constructor binds the root view and sends
 * validate-button presses to the view model. It then hands the usage list to a
 * NetworkUsageViewHolder that shares the same view model and lifecycle owner.
 */
package networkapp.presentation.network.diagnostic.station.result.limitation.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultLimitationFragmentBinding

import networkapp.presentation.network.diagnostic.station.result.common.ui.NetworkUsageViewHolder
import networkapp.presentation.network.diagnostic.station.result.limitation.viewmodel.WanLimitationResultViewModel

class WanLimitationResultViewHolder(
    override val containerView: View,
    viewLifecycleOwner: LifecycleOwner,
    viewModel: WanLimitationResultViewModel
) : LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticResultLimitationFragmentBinding
            ?: (StationDiagnosticResultLimitationFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as StationDiagnosticResultLimitationFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        binding.validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }

        // The NetworkUsageViewHolder is not stored here. It receives the usage list from the same
        // binding that the validate listener was set on.
        NetworkUsageViewHolder(containerView, binding.usageList, viewLifecycleOwner, viewModel)
    }
}
