/*
 * Defines the fixed set of entries for the phone message action picker. Each entry is a parcelable
 * singleton that pairs a PhoneMessageActionType with an icon drawable and a label string. Call,
 * copy, contact and delete entries reuse phone call label strings, while download, read state and
 * share use voicemail labels.
 */
package networkapp.presentation.home.details.phone.action.voicemail.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi

import fr.evlevel.network.R

import kotlinx.parcelize.Parcelize

/**
 * Each action is an object, so exactly one instance exists per action.
 */
object PhoneMessageActionItem {

    @Parcelize
    object AddContact : ActionPickerItemUi(PhoneMessageActionType.ADD_TO_CONTACT, R.drawable.ic_add_contact, R.string.phone_call_action_add_to_contact)

    @Parcelize
    object Call : ActionPickerItemUi(PhoneMessageActionType.CALL, R.drawable.ic_call, R.string.phone_call_action_call)

    @Parcelize
    object Copy : ActionPickerItemUi(PhoneMessageActionType.COPY, R.drawable.ic_copy, R.string.phone_call_action_copy)

    @Parcelize
    object Delete : ActionPickerItemUi(PhoneMessageActionType.DELETE, R.drawable.ic_delete_2, R.string.phone_call_action_delete, R.attr.colorError, R.attr.colorError, R.attr.colorError)

    @Parcelize
    object Download : ActionPickerItemUi(PhoneMessageActionType.DOWNLOAD, R.drawable.ic_download, R.string.phone_voicemail_action_download)

    @Parcelize
    object MarkAsRead : ActionPickerItemUi(PhoneMessageActionType.MARK_AS_READ, R.drawable.ic_message_read, R.string.phone_voicemail_action_mark_read, null)

    @Parcelize
    object MarkAsUnread : ActionPickerItemUi(PhoneMessageActionType.MARK_AS_UNREAD, R.drawable.ic_message_unread, R.string.phone_voicemail_action_mark_unread, null)

    @Parcelize
    object SeeContact : ActionPickerItemUi(PhoneMessageActionType.SEE_CONTACT, R.drawable.ic_address_book, R.string.phone_call_action_see_contact)

    @Parcelize
    object Share : ActionPickerItemUi(PhoneMessageActionType.SHARE, R.drawable.ic_share, R.string.phone_voicemail_action_share)
}
