/*
 * Sets up a MAC-filter device selection list and keeps it in sync with the view model. The init
 * block configures the RecyclerView's adapter, item animator and dividers, then observes the view
 * model's device LiveData. Each emission is mapped to list items and submitted to the adapter. Row
 * clicks send device ids back to the view model.
 */
package networkapp.presentation.network.macfilter.device.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.ui.DeviceSelectionListAdapter
import networkapp.presentation.network.macfilter.device.mapper.MacFilterDevicesToUi
import networkapp.presentation.network.macfilter.device.viewmodel.MacFilterDeviceListViewModel
import fr.evlevel.presentation.databinding.DeviceSelectionListFragmentBinding

internal class MacFilterDeviceListViewHolder(
    override val containerView: View,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: MacFilterDeviceListViewModel
) : LayoutContainer {

    private val binding: DeviceSelectionListFragmentBinding by viewBinding()

    init {
        with(binding.deviceSelectionList) {

            adapter = DeviceSelectionListAdapter(
                onImage = viewModel::onImageRequested,
                onItemClick = { _, item ->
                    if (item is DeviceStatusSelectionItem) {
                        // Only device status rows react to clicks, and any other item type is
                        // ignored.
                        viewModel.onDeviceClicked(item.device.deviceId)
                    }
                }
            )
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            addItemDecoration(
                DividerItemDecorationSpacing(context, intArrayOf(2)).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider)!!)
                }
            )
        }

        // The LiveData observer runs only while lifecycleOwner is active, and launchWhenCreated
        // delays the mapping until the lifecycle reaches CREATED.
        viewModel.macFilterDevices.observe(lifecycleOwner) { devices ->
            lifecycleOwner.lifecycleScope.launchWhenCreated {
                // A new mapper is built on each emission with the current context, and the safe
                // cast skips submission if the adapter is not a DeviceSelectionListAdapter.
                MacFilterDevicesToUi(requireContext())(devices).also {
                    (binding.deviceSelectionList.adapter as? DeviceSelectionListAdapter)
                        ?.submitList(it.listItems)
                }
            }
        }
    }
}
