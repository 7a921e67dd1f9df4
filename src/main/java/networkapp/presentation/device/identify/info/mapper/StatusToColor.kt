/*
 * Maps a status to a theme colour attribute, not a colour int. Callers must resolve it, as
 * DeviceIdentificationToConnectedSince does with resolveColor.
 */
package networkapp.presentation.device.identify.info.mapper

import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

internal class StatusToColor : (Device.Status) -> Int {
    /**
     * Blocked counts as disconnected and gets the warning colour.
     */
    override fun invoke(status: Device.Status): Int = when (status) {
        Device.Status.DISCONNECTED,
        Device.Status.BLOCKED -> R.attr.colorWarning
        // Exhaustive when with no else, so any new status must be given a colour here.
        Device.Status.CONNECTED -> R.attr.colorOk
    }
}
