package networkapp.presentation.network.lan.port.edit.config.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding

class ProtocolChoicesToPickerUi(private val context: Context) : Function1<PortForwarding.Protocol, PickerUi> {

    /**
     * Builds the protocol picker with the current protocol preselected.
     */
    override fun invoke(currentProtocol: PortForwarding.Protocol) = PickerUi(
        title = context.getString(R.string.port_forward_protocol_title),
        description = context.getString(R.string.port_forward_protocol_desc),
        choices = PortForwarding.Protocol.values().map {
            PickerChoiceUi(
                title = context.getString(
                    when (it) {
                        PortForwarding.Protocol.TCP -> R.string.port_forward_config_parameters_protocol_tcp
                        PortForwarding.Protocol.UDP -> R.string.port_forward_config_parameters_protocol_udp
                    }
                ),
                value = it
            )
        },
        selectedIndex = PortForwarding.Protocol.values().indexOf(currentProtocol)
    )
}
