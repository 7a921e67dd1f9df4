/*
 * Builds a localisable section title for a device state by choosing the connected or disconnected
 * plurals resource. It binds that resource to the device count and passes no extra format
 * arguments.
 */
package networkapp.presentation.network.lan.dhcp.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

internal object StateToSectionTitle :
    (StaticLeaseDevice.State, Int) -> ParametricStringUi {
    override fun invoke(state: StaticLeaseDevice.State, count: Int): ParametricStringUi {
        // The when has no else branch and covers both sealed states, so adding a state stops
        // compilation here until it gets a resource. Connected is matched by type because it
        // carries an ip.
        val qtyRes = when (state) {
            is StaticLeaseDevice.State.Connected -> R.plurals.device_list_section_currently_connected
            StaticLeaseDevice.State.Disconnected -> R.plurals.device_list_section_currently_disconnected
        }
        val qtyResParam = ParametricStringUi.QuantityResource(
            qtyRes,
            count
        )

        return ParametricStringUi(
            qtyResParam,
            arrayOf<Any>().toList(),
            false
        )
    }
}
