/*
 * Shows an equipment's connected devices in a list, with a placeholder when there are none, inside
 * an existing view. The init block configures the list once: adapter, dividers and animator. It
 * then subscribes to two view model streams tied to the given lifecycle owner. Device emissions
 * are mapped into list items and submitted to the adapter, which also toggles the placeholder.
 * Label emissions update the placeholder text.
 */
package networkapp.presentation.home.details.device.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentConnectedDevicesBinding

import networkapp.presentation.device.list.mapper.DeviceToContentItem
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.ui.DeviceListAdapter
import networkapp.presentation.home.details.device.viewmodel.EquipmentDeviceListViewModel

class EquipmentDeviceListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: EquipmentDeviceListViewModel
) : LayoutContainer {
    private val binding by viewBinding<EquipmentConnectedDevicesBinding>()

    init {
        with(binding.equipmentDeviceList) {
            // Image loading is delegated to the view model. Taps forward the id only for content
            // items, while empty and header rows ignore clicks.
            adapter = DeviceListAdapter(viewModel::onImageRequested) { _, item ->
                when (item) {
                    is DeviceContentItem -> viewModel.onItemSelected(item.id)
                    is DeviceEmptyItem -> Unit
                    is DeviceHeaderItem -> Unit
                }
            }
            val context = containerView.context
            addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
                // The `!!` makes construction throw if the divider drawable resolves to null.
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            })
            itemAnimator = DefaultItemAnimator().apply {
                // Disabling change animations stops rows from flashing when an updated list
                // changes an existing item.
                supportsChangeAnimations = false
            }
        }
        // Each emission rebuilds the whole item list, so a fresh mapper is created with the
        // current context every time.
        viewModel.connectedDevices.observe(lifecycleOwner) { list ->
            val adapterList = DeviceToContentItem(containerView.context).let {
                list.map(it)
            }
            (binding.equipmentDeviceList.adapter as DeviceListAdapter).submitList(adapterList)
            // Placeholder is shown only when there is no device to list
            binding.equipmentNoDevice.root.visibility =
                if (adapterList.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.placeholderLabel.observe(lifecycleOwner) {
            // The label is resolved against the view's context only when it is displayed.
            binding.equipmentNoDevice.noDeviceDesc.text = it.toString(containerView.context)
        }
    }
}
