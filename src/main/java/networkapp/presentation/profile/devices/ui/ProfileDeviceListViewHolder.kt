/*
 * Binds a profile's device-list screen to its view model. On creation it installs a device adapter
 * whose header clicks and image requests go to the view model, then observes the profile's device
 * list. Each emitted list is mapped into section items for the adapter, and an empty view with an
 * edit button is shown when the profile has no devices.
 */
package networkapp.presentation.profile.devices.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileDeviceListFragmentBinding
import networkapp.presentation.device.list.model.DeviceContentItem
import networkapp.presentation.device.list.model.DeviceEmptyItem
import networkapp.presentation.device.list.model.DeviceHeaderItem
import networkapp.presentation.device.list.ui.DeviceListAdapter
import networkapp.presentation.profile.devices.mapper.DevicesToSectionedItemList
import networkapp.presentation.profile.devices.viewmodel.ProfileDeviceListViewModel
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList

class ProfileDeviceListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ProfileDeviceListViewModel
) : LayoutContainer {

    private val binding by viewBinding<ProfileDeviceListFragmentBinding>()

    init {
        // Only header items react to a click, passing their status to the view model; content and
        // empty items ignore clicks.
        binding.profileDevicesList.adapter = DeviceListAdapter(viewModel::onImageRequested) { _, item ->
            when (item) {
                is DeviceContentItem -> Unit
                is DeviceHeaderItem -> viewModel.onHeaderClicked(item.status)
                is DeviceEmptyItem -> Unit
            }
        }
        binding.profileDevicesList.addDividerDecoration(0)

        // The adapter is installed first because onProfileDevices casts it to DeviceListAdapter;
        // if that cast fails, the list update is silently skipped.
        viewModel.profileDevices.observe(lifecycleOwner, ::onProfileDevices)
    }

    private fun onProfileDevices(list: ProfileDeviceList) {
        // A new mapper is built on every emission using the current context.
        val sections = DevicesToSectionedItemList(requireContext())(list)

        val deviceCount = list.devices.size
        val profileName = list.profileName

        (binding.profileDevicesList.adapter as? DeviceListAdapter)?.submitList(sections)
        // Visibility depends on the raw device count, not on the mapped sections, so the empty
        // view shows whenever the count is zero.
        binding.profileDevicesEmptyView.root.isVisible = deviceCount == 0

        binding.profileDevicesEmptyView.noDeviceDesc.text = containerView.resources.getFormattedText(R.string.profile_devices_empty_text, profileName)
        binding.profileDevicesEmptyView.noDeviceButton.setText(R.string.profile_devices_empty_button)
        binding.profileDevicesEmptyView.noDeviceButton.setOnClickListener { viewModel.onEditClicked() }
        // This copies the empty view's visibility, so it must run after that visibility is set
        // above.
        binding.profileDevicesEmptyView.noDeviceButton.isVisible = binding.profileDevicesEmptyView.root.isVisible
    }
}
