/*
 * Groups the voicemail message actions as singletons, each tying a PhoneMessageActionType to a
 * drawable and a label string for a bottom-sheet action picker. @Parcelize lets each singleton be
 * written to a Parcel, so a chosen action can go into a Bundle.
 */
package networkapp.presentation.home.details.phone.action.voicemail.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi

import fr.evlevel.network.R

import kotlinx.parcelize.Parcelize

/**
 * The enclosing object only namespaces the actions and holds no state of its own.
 */
object PhoneMessageAction {

    /**
     * Uses a call-history label string, as do Call, Copy, Delete and SeeContact, while Download,
     * MarkAsRead, MarkAsUnread and Share use voicemail-specific strings.
     */
    @Parcelize
    object AddContact : ActionPickerItemUi(
        PhoneMessageActionType.ADD_TO_CONTACT,
        R.drawable.ic_add_contact,
        R.string.phone_call_action_add_to_contact
    )

    @Parcelize
    object Call : ActionPickerItemUi(
        PhoneMessageActionType.CALL,
        R.drawable.ic_call,
        R.string.phone_call_action_call
    )

    @Parcelize
    object Copy : ActionPickerItemUi(
        PhoneMessageActionType.COPY,
        R.drawable.ic_copy,
        R.string.phone_call_action_copy
    )

    @Parcelize
    object Download : ActionPickerItemUi(
        PhoneMessageActionType.DOWNLOAD,
        R.drawable.ic_download,
        R.string.phone_voicemail_action_download
    )

    /**
     * The only action given extra theme attributes, all three set to colorError.
     */
    @Parcelize
    object Delete : ActionPickerItemUi(
        PhoneMessageActionType.DELETE,
        R.drawable.ic_delete_2,
        R.string.phone_call_action_delete,
        R.attr.colorError,
        R.attr.colorError,
        R.attr.colorError
    )

    /**
     * Passes an explicit null where Delete passes its first colorError attribute, and MarkAsUnread
     * does the same.
     */
    @Parcelize
    object MarkAsRead : ActionPickerItemUi(
        PhoneMessageActionType.MARK_AS_READ,
        R.drawable.ic_message_read,
        R.string.phone_voicemail_action_mark_read,
        null
    )

    @Parcelize
    object MarkAsUnread : ActionPickerItemUi(
        PhoneMessageActionType.MARK_AS_UNREAD,
        R.drawable.ic_message_unread,
        R.string.phone_voicemail_action_mark_unread,
        null
    )

    @Parcelize
    object SeeContact : ActionPickerItemUi(
        PhoneMessageActionType.SEE_CONTACT,
        R.drawable.ic_address_book,
        R.string.phone_call_action_see_contact
    )

    @Parcelize
    object Share : ActionPickerItemUi(
        PhoneMessageActionType.SHARE,
        R.drawable.ic_share,
        R.string.phone_voicemail_action_share
    )
}
