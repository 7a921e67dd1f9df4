/*
 * Binds the WAN saturation result layout and sends validate-button clicks to the view model.
 */
package networkapp.presentation.network.diagnostic.station.result.wan.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultWanFragmentBinding
import networkapp.presentation.network.diagnostic.station.result.wan.viewmodel.WanSaturationResultViewModel

class WanSaturationResultViewHolder(
    override val containerView: View,
    viewModel: WanSaturationResultViewModel
) : LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding =
            containerView.getTag(R.id.view_binding) as? StationDiagnosticResultWanFragmentBinding
                ?: (StationDiagnosticResultWanFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as StationDiagnosticResultWanFragmentBinding).also {
                    containerView.setTag(R.id.view_binding, it)
                }

        // A later holder on the same view replaces this listener, so only the newest view model
        // receives clicks.
        binding.validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }
    }
}
