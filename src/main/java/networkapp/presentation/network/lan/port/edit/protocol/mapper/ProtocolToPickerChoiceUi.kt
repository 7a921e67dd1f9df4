package networkapp.presentation.network.lan.port.edit.protocol.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding

/**
 * Mapper for a [PortForwarding.Protocol] to a [PickerChoiceUi].
 */
class ProtocolToPickerChoiceUi : Function1<PortForwarding.Protocol, PickerChoiceUi<PortForwarding.Protocol>> {
    /**
     * Maps a [PortForwarding.Protocol] to a [PickerChoiceUi].
     *
     * @param protocol The [PortForwarding.Protocol] to map.
     * @return The mapped [PickerChoiceUi].
     */
    override fun invoke(protocol: PortForwarding.Protocol): PickerChoiceUi<PortForwarding.Protocol> =
        PickerChoiceUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(
                when (protocol) {
                    // This when is used as a value with no else branch, so adding a Protocol entry
                    // will not compile until it gets its own title string here.
                    PortForwarding.Protocol.TCP -> R.string.port_forward_config_parameters_protocol_tcp
                    PortForwarding.Protocol.UDP -> R.string.port_forward_config_parameters_protocol_udp
                }
            )),
            value = protocol
        )
}
