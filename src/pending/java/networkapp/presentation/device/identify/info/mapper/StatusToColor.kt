package networkapp.presentation.device.identify.info.mapper

import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

internal class StatusToColor : (Device.Status) -> Int {
    /**
     * Disconnecting counts as disconnected and gets the warning colour.
     */
    override fun invoke(status: Device.Status): Int = when (status) {
        Device.Status.DISCONNECTED,
        Device.Status.DISCONNECTING -> R.attr.colorWarning
        Device.Status.CONNECTED -> R.attr.colorOk
    }
}
