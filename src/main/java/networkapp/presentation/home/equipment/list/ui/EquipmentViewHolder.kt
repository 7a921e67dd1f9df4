/*
 * Sets up the equipment screen when it is constructed. It installs a list adapter whose row clicks
 * pass the device id to the view model, adds a divider, wires the add-device button, and observes
 * the view model's device list. Each emitted list is mapped to list items and submitted to the
 * adapter through a coroutine started on the lifecycle owner.
 */
package networkapp.presentation.home.equipment.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenStarted
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.list.mapper.HomeDevicesToEquipmentListUi
import networkapp.presentation.home.equipment.list.viewmodel.EquipmentListViewModel
import networkapp.presentation.home.home.model.HomeDevice

class EquipmentViewHolder(
    override val containerView: View,
    val lifecycleOwner: LifecycleOwner,
    viewModel: EquipmentListViewModel,
) : LayoutContainer {

    /**
     * Each read goes through the delegate, which returns the binding cached in the view tag after
     * the first read.
     */
    private val binding by EquipmentViewBindingDelegate
    private fun onDevice(deviceList: List<@JvmSuppressWildcards HomeDevice>) {
        lifecycleOwner.launchWhenStarted {
            val list = HomeDevicesToEquipmentListUi()(deviceList)
            (binding.equipmentList.adapter as EquipmentAdapter).submitList(list)
        }
    }

    init {
        binding.run {
            equipmentList.run {
                // The adapter is set before the observer is registered below, so onDevice always
                // finds it.
                adapter = EquipmentAdapter { _, item -> viewModel.onDeviceSelected(item.device.id) }
                addItemDecoration(
                    DividerItemDecorationSpacing(context, null).apply {
                        // The `!!` throws if the divider drawable cannot be loaded.
                        setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                    }
                )
            }
            equipmentAddDevice.setOnClickListener { viewModel.addDevice() }

            viewModel.devices.observe(lifecycleOwner, ::onDevice)
        }
    }
}
