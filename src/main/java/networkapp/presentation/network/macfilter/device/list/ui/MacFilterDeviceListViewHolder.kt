/*
 * Binds the MAC filter device list screen to its view model. Setup in init connects the
 * RecyclerView to the adapter and observes the view model's confirm and macFilteredList values for
 * as long as lifecycleOwner allows. Tapping a device row asks the view model to remove it. The
 * view model's confirm value then opens a destructive dialog, and the positive button passes the
 * same Confirm back to onConfirm. Each list update maps the devices to rows, submits them, and
 * switches between the list and the empty view.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MacFilterDeviceListFragmentBinding
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.list.mapper.MacFilterDevicesToUi
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceList
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceListItem
import networkapp.presentation.network.macfilter.device.list.viewmodel.MacFilterDeviceListViewModel

class MacFilterDeviceListViewHolder(
    override val containerView: View,
    private val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: MacFilterDeviceListViewModel,
) : LayoutContainer {
    private val binding by viewBinding<MacFilterDeviceListFragmentBinding>()

    /**
     * Only device rows react to a click, by passing their id to onRemoveDeviceClicked; message
     * rows fall into the empty branch.
     */
    val adapter = MacFilterDeviceAdapter(viewModel::onImageRequested) { _, item ->
        when (item) {
            is MacFilterDeviceListItem -> {
                viewModel.onRemoveDeviceClicked(item.id)
            }
            else -> {
                // Do nothing
            }
        }
    }

    init {
        with(binding.list) {
            adapter = this@MacFilterDeviceListViewHolder.adapter
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            addDividerDecoration()
        }

        // The empty view's button and the sticky button both open the same add-device flow.
        binding.emptyView.button.setOnClickListener {
            viewModel.onAddDeviceShow()
        }

        viewModel.confirm.observe(lifecycleOwner) {
            askConfirmation(it)
        }

        viewModel.macFilteredList.observe(lifecycleOwner) {
            onDevice(it)
        }

        stickyButton.setOnClickListener { viewModel.onAddDeviceShow() }
        stickyButton.setText(R.string.mac_filter_add_device_picker_title)
    }

    private fun askConfirmation(confirm: MacFilterDeviceListViewModel.Confirm) =
        when (confirm) {
            is MacFilterDeviceListViewModel.Confirm.Remove -> {
                // WHITELIST gets the whitelist text; every other filter type gets the blacklist
                // text.
                val message = if (confirm.filterType == MacFilterType.WHITELIST) R.string.mac_filter_confirm_remove_desc_white else R.string.mac_filter_confirm_remove_desc_black

                with(
                    CompatMaterialAlertDialogBuilder(
                        containerView.context,
                        R.style.Dialog_Destructive,
                    ),
                ) {
                    setTitle(R.string.mac_filter_confirm_remove_title)
                    setTitle(R.string.mac_filter_confirm_remove_title)
                    setMessage(message)
                    setNegativeButton(R.string.cancel, null)
                    setPositiveButton(R.string.confirm) { _, _ ->
                        viewModel.onConfirm(confirm)
                    }
                    show()
                }
            }
        }

    /**
     * Both emptiness flags read the unfiltered device list. With no devices, the list and sticky
     * button hide and the empty view shows. With one or more devices, the opposite happens.
     */
    private fun onDevice(deviceList: MacFilterDeviceList) {
        // A new mapper is built on each update from the current context, and it is given the
        // filter type along with the devices.
        val mapped = MacFilterDevicesToUi(requireContext()).invoke(deviceList.macFilterType, deviceList.devices)
        val isEmpty = deviceList.devices.isEmpty()
        val isEmptyFiltered = deviceList.devices.isEmpty()
        val message =
            when (deviceList.macFilterType) {
                // The empty-state description follows the same whitelist/other split as the
                // removal dialog.
                MacFilterType.WHITELIST -> R.string.mac_filter_empty_desc_whitelist
                else -> R.string.mac_filter_empty_desc_blacklist
            }

        adapter.submitList(mapped)
        binding.list.run {
            visibility = if (!isEmptyFiltered) View.VISIBLE else View.GONE
        }
        stickyButton.run {
            visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }

        binding.emptyView.run {
            root.visibility = if (!isEmptyFiltered) View.GONE else View.VISIBLE
            emptyDescription.setText(message)
        }
    }
}
