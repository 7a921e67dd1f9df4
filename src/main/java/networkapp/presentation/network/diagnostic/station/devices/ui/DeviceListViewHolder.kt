/*
 * Binds the station diagnostic device list screen to its view model. On creation it sets the
 * adapter, dividers and item animator on the RecyclerView, then starts observing the view model's
 * devices. Each emitted list is mapped to UI items, submitted to the adapter, and decides whether
 * the empty view shows. Item clicks and image requests go back to the view model.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import fr.evlevel.presentation.databinding.StationDiagnosticDeviceListFragmentBinding
import networkapp.presentation.network.diagnostic.station.devices.mapper.DevicesToUi
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel

class DeviceListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DeviceListViewModel
) : LayoutContainer {

    private val binding: StationDiagnosticDeviceListFragmentBinding by viewBinding()
    /**
     * The click handler forwards only DeviceItem entries; the safe cast makes clicks on any other
     * item kind do nothing.
     */
    private val deviceListAdapter = DeviceListAdapter(viewModel::onImageRequested) { _, item ->
        (item as? DeviceItem)?.let(viewModel::onDeviceItemSelected)
    }

    init {
        with(binding.deviceList) {
            adapter = deviceListAdapter
            addItemDecoration(
                DividerItemDecorationSpacing(
                    containerView.context,
                    intArrayOf(AbstractListItem.ViewType.HEADER.ordinal)
                ).apply {
                    setDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.list_divider)!!)
                }
            )
            // Turning off change animations stops the cross-fade when an updated item is rebound.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
        // Observation is tied to lifecycleOwner and starts only after the adapter is attached, so
        // the first emission already has somewhere to go.
        viewModel.getDevices().observe(lifecycleOwner, ::onDevices)
    }

    private fun onDevices(devices: List<Device>) {
        val items = DevicesToUi(requireContext()).invoke(devices)
        deviceListAdapter.submitList(items)
        // The empty view shows only when mapping yields no items, for example when the device list
        // is empty.
        binding.empty.isVisible = items.isEmpty()
    }
}
