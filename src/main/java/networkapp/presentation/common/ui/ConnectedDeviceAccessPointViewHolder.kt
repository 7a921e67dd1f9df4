/*
 * Shows a connected device's gateway and signal details in the views of a
 * ConnectedDeviceAccessPointBinding, updating them each time the LiveData emits. The init block
 * attaches an observer bound to the lifecycle owner. Each emitted device is mapped to an
 * AccessPointUi, whose optional gateway part and connection part each update their own views. When
 * a part is null, its views keep whatever they showed before.
 */
package networkapp.presentation.common.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ConnectedDeviceAccessPointBinding

import networkapp.presentation.common.mapper.ConnectedDeviceToAccessPointUi
import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.ConnectedDevice

class ConnectedDeviceAccessPointViewHolder<T : ConnectedDevice>(
    val binding: ConnectedDeviceAccessPointBinding,
    connectedDevice: LiveData<T>,
    lifecycleOwner: LifecycleOwner,
) {

    init {
        // The observer lives as long as lifecycleOwner, so updates stop once that owner is
        // destroyed.
        connectedDevice.observe(lifecycleOwner) { onConnectedDevice(it) }
    }

    private fun onConnectedDevice(connectedDevice: ConnectedDevice) {
        // A new mapper instance is created for each emission.
        val accessPointUi = ConnectedDeviceToAccessPointUi()(connectedDevice)
        accessPointUi.gatewayUi?.let { gatewayUi ->
            val context = binding.rootView.context
            binding.deviceDetailGatewayIcon.apply {
                setImageResource(gatewayUi.icon)
                // Clearing the tint lets the gateway icon show its own colors.
                imageTintList = null
            }
            binding.deviceDetailGatewayName.apply {
                text = gatewayUi.label.toString(context)
                setTextColor(context.resolveColor(R.attr.colorOnBackgroundStrong))
            }
        }
        accessPointUi.connectionUi?.let { connectionUi ->
            binding.deviceDetailSignalIcon.apply {
                val signal = connectionUi.signal
                // If the drawable cannot be loaded, the previous image stays in place.
                context.getDrawable(signal.iconRes)?.let { setImageDrawable(it) }
                // Only leveled signals set an image level, which chooses the frame shown by a
                // level-aware drawable.
                if (signal is AccessPointUi.ConnectionUi.SignalUi.Leveled) {
                    setImageLevel(signal.level)
                }
                // The signal icon is made visible only once connection data has arrived.
                isVisible = true
            }
            binding.deviceDetailSignalName.apply {
                text = connectionUi.connectivityText.toString(context)
                setTextColor(context.resolveColor(connectionUi.signalQualityTextColor))
            }
        }
    }
}
