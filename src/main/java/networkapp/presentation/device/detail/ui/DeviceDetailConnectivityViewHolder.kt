package networkapp.presentation.device.detail.ui

import androidx.lifecycle.LifecycleOwner

import fr.evlevel.presentation.databinding.DeviceDetailConnectionBinding

import networkapp.presentation.common.ui.ConnectedDeviceAccessPointViewHolder
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

/**
 * Binds the connection section of the device detail screen (its access point row) to the view
 * model's deviceDetails.
 */
class DeviceDetailConnectivityViewHolder(
    val binding: DeviceDetailConnectionBinding,
    viewModel: DeviceDetailViewModel,
    lifecycleOwner: LifecycleOwner
) {

    init {
        // The access point row gets the same deviceDetails and lifecycleOwner, so it follows the
        // same updates as this section.
        ConnectedDeviceAccessPointViewHolder(binding.accessPoint, viewModel.deviceDetails, lifecycleOwner)
    }
}
