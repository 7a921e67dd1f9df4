/*
 * Holds two presentation mappers. One turns each domain source-port range error into its
 * port-forwarding error, one to one. The other builds a phone message's two action lists from its
 * read state.
 */
package common.presentation.pairing.specialcases.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import networkapp.domain.network.model.PortForwarding
import networkapp.presentation.home.details.phone.action.voicemail.mapper.Actions
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageAction
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors

class TypeToHeader : (PortForwarding.SourcePortError.Range) -> PortForwardingPortErrors.Error.Range {
    /**
     * The when has no else branch, so any new Range case must be mapped here before it compiles.
     */
    override fun invoke(validity: PortForwarding.SourcePortError.Range): PortForwardingPortErrors.Error.Range = when (validity) {
        PortForwarding.SourcePortError.Range.EndOutOfRange -> PortForwardingPortErrors.Error.Range.EndPortOutOfRange
        PortForwarding.SourcePortError.Range.StartOutOfRange -> PortForwardingPortErrors.Error.Range.StartPortOutOfRange
        PortForwarding.SourcePortError.Range.StartGreater -> PortForwardingPortErrors.Error.Range.StartGreater
    }
}

internal class PhoneMessageActionsMapper : (Boolean) -> Actions {
    /**
     * The first list holds only Delete. The second starts with MarkAsUnread for a read message and
     * MarkAsRead otherwise, then Share and Download.
     */
    override fun invoke(isRead: Boolean): Actions = Actions(
        listOf(PhoneMessageAction.Delete),
        listOf<ActionPickerItemUi>(
            if (isRead) PhoneMessageAction.MarkAsUnread else PhoneMessageAction.MarkAsRead,
            PhoneMessageAction.Share,
            PhoneMessageAction.Download,
        ),
    )
}
