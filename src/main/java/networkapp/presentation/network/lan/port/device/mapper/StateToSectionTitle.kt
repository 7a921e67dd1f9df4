/*
 * Picks the plural section-title resource for a device state and wraps it with the count as a
 * quantity string to be resolved later. Connected gets the connected wording, while both
 * Disconnected and Unknown get the disconnected one.
 */
package networkapp.presentation.network.lan.port.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice

class StateToSectionTitle : (PortForwardingDevice.State, Int) -> ParametricStringUi {

    override fun invoke(state: PortForwardingDevice.State, count: Int): ParametricStringUi {
        return when (state) {
            PortForwardingDevice.State.Connected -> R.plurals.device_list_section_currently_connected
            PortForwardingDevice.State.Disconnected, PortForwardingDevice.State.Unknown -> R.plurals.device_list_section_currently_disconnected
        }.let { ParametricStringUi(ParametricStringUi.QuantityResource(it, count)) }
    }
}
