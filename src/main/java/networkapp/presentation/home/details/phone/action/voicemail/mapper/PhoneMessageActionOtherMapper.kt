/*
 * Builds the main and secondary action lists for a message. The choices depend on whether calling
 * is allowed, whether the message is read, and whether its caller is a contact.
 */
package networkapp.presentation.home.details.phone.action.voicemail.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import networkapp.presentation.home.details.phone.action.voicemail.model.PhoneMessageActionItem
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction
import networkapp.presentation.home.details.phone.message.model.PhoneMessage

internal class PhoneMessageActionOtherMapper : (PhoneMessageAction.Message) -> Actions {
    override fun invoke(messageAction: PhoneMessageAction.Message) = with(messageAction.message) {
        // listOfNotNull drops Call when calling is not allowed, leaving only Delete; otherwise
        // Call comes first.
        val min: List<ActionPickerItemUi> = listOfNotNull(
            PhoneMessageActionItem.Call.takeIf { messageAction.capabilities.canCall },
            PhoneMessageActionItem.Delete
        )

        val sec = listOf(
            if (isRead) PhoneMessageActionItem.MarkAsUnread else PhoneMessageActionItem.MarkAsRead,
            PhoneMessageActionItem.Share,
            PhoneMessageActionItem.Download,
            if (this is PhoneMessage.Identified.Contact) PhoneMessageActionItem.SeeContact else PhoneMessageActionItem.AddContact,
            PhoneMessageActionItem.Copy
        )

        Actions(min, sec)
    }
}
