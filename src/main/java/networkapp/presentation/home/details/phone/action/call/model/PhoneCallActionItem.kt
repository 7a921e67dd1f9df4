/*
 * Declares the fixed entries of the phone call action picker. Each entry is a parcelable singleton
 * that binds a PhoneCallActionType to its drawable and string resources, so the type of a chosen
 * entry identifies the action.
 */
package networkapp.presentation.home.details.phone.action.call.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

/**
 * The holder only groups the entries and keeps no state of its own.
 */
object PhoneCallActionItem {

    /**
     * Every entry is an object, so only one instance of each exists and it can be passed in a
     * Parcel.
     */
    @Parcelize
    object AddContact :
        ActionPickerItemUi(
            type = PhoneCallActionType.ADD_TO_CONTACT,
            icon = R.drawable.ic_add_contact,
            name = R.string.phone_call_action_add_to_contact,
        )

    @Parcelize
    object Call :
        ActionPickerItemUi(
            type = PhoneCallActionType.CALL,
            icon = R.drawable.ic_call,
            name = R.string.phone_call_action_call,
        )

    @Parcelize
    object Copy :
        ActionPickerItemUi(
            type = PhoneCallActionType.COPY,
            icon = R.drawable.ic_copy,
            name = R.string.phone_call_action_copy,
        )

    /**
     * Among these entries, only Delete sets the icon, text and shape tints, all to the theme's
     * colorError attribute, so it stands apart from the others.
     */
    @Parcelize
    object Delete :
        ActionPickerItemUi(
            type = PhoneCallActionType.DELETE,
            icon = R.drawable.ic_delete,
            iconTint = R.attr.colorError,
            name = R.string.phone_call_action_delete,
            textTint = R.attr.colorError,
            shapeTint = R.attr.colorError,
        )

    @Parcelize
    object SeeContact :
        ActionPickerItemUi(
            type = PhoneCallActionType.SEE_CONTACT,
            icon = R.drawable.ic_address_book,
            name = R.string.phone_call_action_see_contact,
        )
}
