package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupScanChoiceBinding
import networkapp.presentation.home.equipment.setup.repeater.scan.type.viewmodel.SetupScanInputChoiceViewModel

class SetupScanInputChoiceViewHolder(
    override val containerView: View,
    viewModel: SetupScanInputChoiceViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached in the view tag, otherwise bind reflectively and cache it
        val binding = (containerView.getTag(R.id.view_binding) as? SetupScanChoiceBinding)
            ?: (SetupScanChoiceBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupScanChoiceBinding).also {
                // Caching under R.id.view_binding means a later holder on the same view skips the
                // reflective bind.
                containerView.setTag(R.id.view_binding, it)
            }
        // Each click only asks the view model for a route, so this holder never navigates itself.
        binding.setupScanManual.setOnClickListener { viewModel.onManualActivation() }
        binding.setupScanQrCode.setOnClickListener { viewModel.onQrCodeScan() }
    }
}
