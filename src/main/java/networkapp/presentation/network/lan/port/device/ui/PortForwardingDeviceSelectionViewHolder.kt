/*
 * Connects a device-selection list to its view model. Construction binds the layout, gives the
 * list an adapter and divider decoration, then observes two view model streams tied to the given
 * lifecycleOwner. Each device emission is mapped to list items and submitted to the adapter, and
 * each confirmation emission opens a destructive dialog. Taps on device items send the item's id
 * to the view model, and confirming the dialog sends the emitted device back.
 */
package networkapp.presentation.network.lan.port.device.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceSelectionListFragmentBinding
import networkapp.presentation.network.lan.common.device.model.LanDeviceAdapter
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.port.device.mapper.PortForwardingDevicesToUi
import networkapp.presentation.network.lan.port.device.viewmodel.PortForwardingDeviceSelectionViewModel

class PortForwardingDeviceSelectionViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: PortForwardingDeviceSelectionViewModel,
) : LayoutContainer {

    /**
     * Only clicks on LanDeviceItem entries reach the view model; clicks on any other item type in
     * the list are ignored.
     */
    private val deviceAdapter = LanDeviceAdapter(
        viewModel::onImageRequested,
        { _, item ->
            if (item is LanDeviceItem) {
                viewModel.onDeviceSelected(item.id)
            }
        },
    )

    init {
        // Reuses the binding cached in the view's tag, binding and caching it on first use
        val binding = containerView.getTag(R.id.view_binding) as? DeviceSelectionListFragmentBinding
            ?: (DeviceSelectionListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as DeviceSelectionListFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }
        binding.deviceSelectionList.apply {
            adapter = deviceAdapter
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal),
                ).apply {
                    // The non-null assertion throws if the divider drawable cannot be loaded.
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                },
            )
        }

        viewModel.devices.observe(lifecycleOwner) { devices ->
            val items = PortForwardingDevicesToUi(requireContext()).invoke(devices)
            deviceAdapter.submitList(items.items)
        }
        viewModel.askConfirmation.observe(lifecycleOwner) { device ->
            CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                setTitle(R.string.port_forward_device_confirm_title)
                setMessage(R.string.port_forward_device_confirm_desc)
                // Cancelling only dismisses the dialog and tells the view model nothing.
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                // Passes back the same device value that triggered this dialog.
                setPositiveButton(R.string.continue_) { _, _ ->
                    viewModel.onDeviceSelectedConfirmed(device)
                }
            }.show()
        }
    }
}
