package networkapp.presentation.network.lan.port.edit.protocol.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwarding

/**
 * Mapper for a [PortForwarding.Protocol] to a [PickerUi].
 *
 * @property choiceMapper The [ProtocolToPickerChoiceUi] mapper to map [PortForwarding.Protocol] to [PickerChoiceUi].
 */
class ProtocolChoicesToPickerUi : Function2<PortForwarding.Protocol, Set<Int>?, PickerUi<PortForwarding.Protocol>> {

    /**
     * The choice mapper holds no state, so one instance serves every protocol entry.
     */
    val choiceMapper = ProtocolToPickerChoiceUi()

    /**
     * Maps a [PortForwarding.Protocol] to a [PickerUi].
     *
     * @param currentProtocol The current protocol.
     * @param initialIndexes The initial indexes of selected protocol.
     * @return The mapped [PickerUi].
     */
    override fun invoke(currentProtocol: PortForwarding.Protocol, initialIndexes: Set<Int>?): PickerUi<PortForwarding.Protocol> {

        // Choice positions follow the enum's declaration order, and selectedIndexes index this
        // same list, so reordering the entries changes which protocol an index selects.
        val protocols = PortForwarding.Protocol.entries

        // A saved index (the first of initialIndexes) wins over currentProtocol; a null or empty
        // set falls back to currentProtocol's position.
        return PickerUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(R.string.port_forward_protocol_title)),
            message = ParametricStringUi(ParametricStringUi.StringResource(R.string.port_forward_protocol_desc)),
            choices = protocols.map { protocol -> choiceMapper(protocol) },
            selectedIndexes = setOf(initialIndexes?.firstOrNull() ?: protocols.indexOf(currentProtocol))
        )
    }
}
