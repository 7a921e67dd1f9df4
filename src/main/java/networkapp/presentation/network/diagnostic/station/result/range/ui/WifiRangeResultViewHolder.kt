/*
 * Binds the result screen's views to WifiRangeResultViewModel. It links the toolbar title to
 * scrolling, sends the two button clicks to view-model callbacks and fills the shared device
 * header each time the device LiveData emits. Kotlin runs property initializers and init blocks in
 * declaration order. The binding and header holder therefore exist before the observer in init can
 * call onDevice.
 */
package networkapp.presentation.network.diagnostic.station.result.range.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.layoutbehavior.AppbarScrollingTitleHandler
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticResultWifiRangeFragmentBinding
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDeviceUi
import networkapp.presentation.network.diagnostic.station.result.common.ui.DeviceHeaderViewHolder
import networkapp.presentation.network.diagnostic.station.result.range.viewmodel.WifiRangeResultViewModel

class WifiRangeResultViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiRangeResultViewModel,
) : LayoutContainer {
    private val binding by viewBinding<StationDiagnosticResultWifiRangeFragmentBinding>()

    /**
     * Image requests from the shared header are forwarded to viewModel.onImageRequested.
     */
    val headerViewHolder = DeviceHeaderViewHolder(binding.header, viewModel::onImageRequested)

    private fun onDevice(device: DiagnosticDevice) {
        val context = requireContext()
        // Devices without a name are shown with a generic label
        val ui = DiagnosticDeviceUi(
            device.id,
            device.name.takeIf { it.isNotEmpty() } ?: context.getString(R.string.device_unknown_name),
            device.icon
        )
        // The header's onImage callback is passed along, so image loading goes through the view
        // model.
        headerViewHolder.binding.deviceDetailImage.loadImage(ui.icon, headerViewHolder.onImage)
        headerViewHolder.binding.deviceName.text = ui.name
        // INVISIBLE rather than GONE hides the status but keeps its space, so the header layout
        // does not shift.
        headerViewHolder.binding.deviceDetailStatus.visibility = View.INVISIBLE
        headerViewHolder.binding.deviceDetailsNewBadge.isVisible = false
    }

    init {
        AppbarScrollingTitleHandler(binding.toolbar, binding.content, binding.header.deviceName)

        binding.repeaterButton.setOnClickListener { viewModel.onRepeaterButtonClicked() }
        binding.validateButton.setOnClickListener { viewModel.onValidateButtonClicked() }

        // The observer is registered last, after the header holder exists, because onDevice writes
        // through its binding.
        viewModel.device.observe(lifecycleOwner, ::onDevice)
    }
}
