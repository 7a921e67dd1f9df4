/*
 * Builds a diagnostic device's connectivity label by pairing the shared DeviceToLabelUi text with
 * a color attribute.
 */
package networkapp.presentation.network.diagnostic.station.devices.mapper

import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.mapper.DeviceToLabelUi
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem

/**
 * Map [Device] to [DeviceItem.LabelUi].
 */
class DeviceToItemLabelUi : (Device) -> DeviceItem.LabelUi? {
    val labelMapper = DeviceToLabelUi()
    override fun invoke(device: Device) =
        labelMapper(device)?.let {
            // Paused devices get the warning color. A null networkControl or a false isPaused
            // gives the secondary emphasis color. Without label text, the whole result is null.
            DeviceItem.LabelUi(
                color = if (device.networkControl?.isPaused == true) R.attr.colorWarning else R.attr.colorEmphasisSecondary,
                label = it
            )
        }
}
