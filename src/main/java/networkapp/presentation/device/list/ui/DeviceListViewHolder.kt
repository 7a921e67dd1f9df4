/*
 * Shows the device list screen and keeps it in step with the view model. Each device list the view
 * model emits is sorted, mapped to UI items and sent to the adapter, and the footer sort button's
 * label and visibility are updated. Row clicks and footer clicks go back to the view model.
 */
package networkapp.presentation.device.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.DeviceListFragmentBinding
import networkapp.presentation.device.list.mapper.DeviceListToSorted
import networkapp.presentation.device.list.mapper.DeviceListToUi
import networkapp.presentation.device.list.mapper.DeviceSortTypeToUi
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.device.list.model.DeviceListItem
import networkapp.presentation.device.list.viewmodel.DeviceListViewModel

class DeviceListViewHolder(
    override val containerView: View,
    val viewModel: DeviceListViewModel,
    val lifecycleOwner: LifecycleOwner
) : LayoutContainer {

    /**
     * Header clicks pass the header's status and content clicks pass the device id to the view
     * model, while empty-state rows ignore clicks.
     */
    val deviceListAdapter = DeviceListAdapter(viewModel::onImageRequested) { _, item ->
        when (item) {
            is DeviceHeaderItem -> viewModel.onHeaderClicked(item.status)
            is DeviceEmptyItem -> Unit
            is DeviceContentItem -> viewModel.onDeviceClicked(item.id)
        }
    }

    private val binding: DeviceListFragmentBinding by viewBinding()

    /**
     * These are declared before the init block, so they exist before the observer is registered,
     * because Kotlin runs initializers in declaration order.
     */
    val sorter = DeviceListToSorted(requireContext())
    val deviceListMapper = DeviceListToUi(requireContext())
    val deviceListSortMapper = DeviceSortTypeToUi()

    init {
        binding.deviceList.adapter = deviceListAdapter
        binding.deviceList.addDividerDecoration(DeviceListAdapter.DeviceViewType.HEADER.ordinal)
            .decorateFooter = false
        binding.deviceList.itemAnimator = DefaultItemAnimator().apply {
            // Turning off change animations means rows whose content changed are rebound without a
            // cross-fade.
            supportsChangeAnimations = false
        }

        binding.deviceListFooterButton.setOnClickListener { viewModel.onSortClick() }

        viewModel.deviceList.observe(lifecycleOwner) { onDeviceList(it) }
    }

    fun onRootReClick() {
        binding.deviceList.smoothScrollToPosition(0)
    }

    /**
     * Sorting comes before mapping, so the adapter gets items in the sorted order.
     */
    private fun onDeviceList(list: DeviceList) {
        val sortedDeviceList = sorter(list)
        // filterIsInstance keeps only DeviceListItem entries and drops any other element type the
        // mapper returns.
        deviceListAdapter.submitList(deviceListMapper(sortedDeviceList).deviceItemList.filterIsInstance<DeviceListItem>())
        with(binding.deviceListFooterButton) {
            text = deviceListSortMapper(sortedDeviceList.sortType).toString(requireContext())

            setAnimateShowBeforeLayout(true)
            // An empty device list hides the sort button, because there is nothing to sort.
            if (sortedDeviceList.devices.isEmpty()) {
                hide()
            } else {
                show()
            }
        }
    }
}
