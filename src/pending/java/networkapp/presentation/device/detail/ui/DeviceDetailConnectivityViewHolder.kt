package networkapp.presentation.device.detail.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceDetailConnectionBinding

import networkapp.presentation.common.ui.ConnectedDeviceAccessPointViewHolder
import networkapp.presentation.device.detail.model.DeviceDetails
import networkapp.presentation.device.detail.viewmodel.DeviceDetailViewModel

/**
 * Binds the connection section of the device detail screen and redraws it on every deviceDetails
 * update from the view model.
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
        viewModel.deviceDetails.observe(lifecycleOwner, { updateUi(it) })
    }

    private fun updateUi(data: DeviceDetails) {
        val device = data.device
        // A device without connectivity data yields null here, which clears the text.
        binding.deviceConnectionType.text = device.connectivity?.sinceFormatted?.toString(binding.deviceConnectionType.context)

        binding.deviceIpAddress.text = device.ipv4Address
        binding.deviceIpAddress.isVisible = device.ipv4Address.isNotEmpty()

        // Show Ipv6 only if it exists and we don't already have an Ipv4
        if (device.hasIpv6Address && device.ipv4Address.isNullOrEmpty()) {
            binding.deviceIpAddress.setDrawables(start = R.drawable.ic_ipv6)
            // The primary IPv6 address is shown when one is flagged, otherwise the first one
            // listed.
            binding.deviceIpAddress.text = device.ipv6Address.firstOrNull { it.primary }?.address ?: device.ipv6Address.first().address
            binding.deviceIpAddress.isVisible = true
        }

        binding.deviceMacAddress.setValue(device.macAddress)
        binding.deviceIpAddress.isVisible = device.ipv4Address.isNotEmpty()

        // Prefer iPv4 address over v6
        val address = device.ipv4Address.takeIf { it.isNotEmpty() } ?: device.ipv6Address.first().address
        // The title icon follows the family of the chosen address.
        binding.deviceIpAddressTitle.setDrawables(start = if (address.isIpv6()) R.drawable.ic_ipv6 else R.drawable.ic_ipv4)
    }
}
