/*
 * Connects the OK-result diagnostic screen to its view model. Construction binds the layout,
 * builds the device header, hooks the scrolling toolbar title and three buttons, then starts
 * observing the device. Each device emission refreshes the toolbar and header.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.layoutbehavior.AppbarScrollingTitleHandler
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultOkFragmentBinding
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.result.common.ui.DeviceHeaderViewHolder
import networkapp.presentation.network.diagnostic.station.result.ok.viewmodel.OkResultViewModel

class OkResultViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: OkResultViewModel
) : LayoutContainer {

    /**
     * Resolved through OkResultBindingDelegate on every access; the first read in init binds the
     * view and later reads reuse the tagged binding.
     */
    private val binding: StationDiagnosticResultOkFragmentBinding by OkResultBindingDelegate
    val headerViewHolder: DeviceHeaderViewHolder

    init {
        headerViewHolder = DeviceHeaderViewHolder(binding.header, viewModel::onImageRequested)
        with(binding) {
            AppbarScrollingTitleHandler(toolbar, content, header.deviceName)
            usagesButton.setOnClickListener { viewModel.onUsagesButtonClicked() }
            problemButton.setOnClickListener { viewModel.onProblemButtonClicked() }
            validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }
        }

        // Registered last so the header holder and click handlers exist before the first device is
        // delivered; delivery follows lifecycleOwner's lifecycle.
        viewModel.device.observe(lifecycleOwner, ::onDevice)
    }

    private fun onDevice(device: DiagnosticDevice) {
        // The toolbar gets the raw name even when empty, while the header gets a fallback: an
        // empty name such as "" maps to null and is replaced by the device_unknown_name string.
        val name = with(binding) {
            val name = device.name
            toolbar.title = name
            name.ifEmpty { null }
        } ?: requireContext().getString(R.string.device_unknown_name)

        // Header shows the device without status nor "new" badge
        val headerBinding = headerViewHolder.binding
        headerBinding.deviceDetailImage.loadImage(device.icon, headerViewHolder.onImage)
        headerBinding.deviceName.text = name
        // INVISIBLE keeps the status slot's space in the header, whereas the GONE badge takes
        // none.
        headerBinding.deviceDetailStatus.visibility = View.INVISIBLE
        headerBinding.deviceDetailsNewBadge.visibility = View.GONE
    }
}
