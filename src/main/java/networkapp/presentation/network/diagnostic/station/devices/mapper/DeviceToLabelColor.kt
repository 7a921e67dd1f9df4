package networkapp.presentation.network.diagnostic.station.devices.mapper

import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

/**
 * Map a [Device] to a label color of an appropriate type.
 *
 * @return label color of an appropriate type
 */
class DeviceToLabelColor : (Device) -> Int {
    override fun invoke(device: Device): Int = when {
        // Returns a theme attribute id, not a color value. A null network control counts as not
        // paused.
        device.networkControl?.isPaused == true -> R.attr.colorWarning
        else -> R.attr.colorEmphasisSecondary
    }
}
