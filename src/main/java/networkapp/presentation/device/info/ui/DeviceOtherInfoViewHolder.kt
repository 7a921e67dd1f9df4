/*
 * Shows one device's extra details: each device emitted by the view model is mapped to display
 * values and written into four rows of a binding kept on the container view, with observation tied
 * to the given lifecycle owner.
 */
package networkapp.presentation.device.info.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DeviceOtherInfoFragmentBinding
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.info.mapper.DeviceToOtherInfoUi
import networkapp.presentation.device.info.viewmodel.DeviceOtherInfoViewModel

class DeviceOtherInfoViewHolder(
override val containerView: View,
lifecycleOwner: LifecycleOwner,
viewModel: DeviceOtherInfoViewModel
) : LayoutContainer {
    init {
        // Registered once at construction; LiveData delivers only while the owner is active and
        // then hands over the latest device.
        viewModel.device.observe(lifecycleOwner, ::onDevice)
    }

    private fun onDevice(device: Device) {
        val deviceUi = DeviceToOtherInfoUi(requireContext()).invoke(device)
        // The binding is cached in the view tag; bind it on first use
        val binding = containerView.getTag(R.id.view_binding) as? DeviceOtherInfoFragmentBinding
            ?: (DeviceOtherInfoFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as DeviceOtherInfoFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        // Only these four fields of the mapped value are shown.
        with(binding) {
            deviceIpv4.setValue(deviceUi.ipv4)
            deviceIpv6.setValue(deviceUi.ipv6)
            deviceMac.setValue(deviceUi.mac)
            deviceFirstActivity.setValue(deviceUi.firstConnection)
        }
    }
}
