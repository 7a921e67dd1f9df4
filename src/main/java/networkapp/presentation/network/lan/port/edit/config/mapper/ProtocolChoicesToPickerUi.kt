/*
 * Builds a single-choice picker that lists every port forwarding protocol in enum order. Each
 * choice gets a localized label. The protocol passed in is marked as selected.
 */
package networkapp.presentation.network.lan.port.edit.config.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding

class ProtocolChoicesToPickerUi(private val context: Context) : Function1<PortForwarding.Protocol, PickerUi<PortForwarding.Protocol>> {

    /**
     * The selected index is looked up in the same values() array that builds the choices, so it
     * always points at the matching choice. For example, if UDP is declared second, passing UDP
     * gives the set {1}.
     */
    override fun invoke(currentProtocol: PortForwarding.Protocol) = PickerUi(
        title = ParametricStringUi.createFromRawString(context.getString(R.string.port_forward_protocol_title)),
        message = ParametricStringUi.createFromRawString(context.getString(R.string.port_forward_protocol_desc)),
        choices = PortForwarding.Protocol.values().map {
            PickerChoiceUi(
                title = ParametricStringUi.createFromRawString(context.getString(
                    when (it) {
                        // This when has no else branch, so a new protocol will not compile until
                        // it is given a label here.
                        PortForwarding.Protocol.TCP -> R.string.port_forward_config_parameters_protocol_tcp
                        PortForwarding.Protocol.UDP -> R.string.port_forward_config_parameters_protocol_udp
                    }
                )),
                value = it
            )
        },
        selectedIndexes = setOf(PortForwarding.Protocol.values().indexOf(currentProtocol))
    )
}
