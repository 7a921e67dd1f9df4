/*
 * Builds the device list view: it binds the layout, adds dividers to the list, and redraws it from
 * the view model's devices stream. Taps and image requests go back into the same view model, whose
 * selection the fragment returns as its result.
 */
package networkapp.presentation.network.lan.dhcp.device.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionListFragmentBinding
import networkapp.presentation.network.lan.common.device.model.LanDeviceAdapter
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.common.device.model.LanDeviceListItem
import networkapp.presentation.network.lan.dhcp.device.mapper.StaticLeaseDevicesToUi
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice
import networkapp.presentation.network.lan.dhcp.device.viewmodel.StaticLeaseDeviceSelectionViewModel

class StaticLeaseDeviceSelectionViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: StaticLeaseDeviceSelectionViewModel
) : LayoutContainer {

    /**
     * Only LanDeviceItem rows report a selection, by their id; taps on any other row type do
     * nothing.
     */
    private val deviceAdapter = LanDeviceAdapter(
        onImage = viewModel::onImageRequested,
        onClick = { _, item -> if (item is LanDeviceItem) viewModel.onDeviceSelected(item.id) }
    )

    init {
        // Reuse the binding cached on the view, or bind it and cache it
        val binding = containerView.getTag(R.id.view_binding) as? DeviceSelectionListFragmentBinding
            ?: (DeviceSelectionListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as DeviceSelectionListFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        binding.deviceSelectionList.apply {
            setAdapter(deviceAdapter)
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
                ).apply { setDrawable(context.getDrawable(R.drawable.list_divider)!!) }
            )
        }

        // Observed with the lifecycleOwner passed in, so updates stop once that owner is
        // destroyed.
        viewModel.devices.observe(lifecycleOwner, ::onDevices)
    }

    private fun onDevices(devices: List<StaticLeaseDevice>) {
        // Every update maps the whole device list into new items and submits them all.
        val items: List<LanDeviceListItem> = StaticLeaseDevicesToUi(requireContext())(devices).items
        deviceAdapter.submitList(items)
    }
}
