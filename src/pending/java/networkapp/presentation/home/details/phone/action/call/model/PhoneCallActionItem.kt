package networkapp.presentation.home.details.phone.action.call.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

object PhoneCallActionItem {

    /**
     * Items here use default colors; only Delete overrides tints.
     */
    @Parcelize
    object AddContact :
        ActionPickerItemUi(
            actionType = PhoneCallActionType.ADD_TO_CONTACT,
            iconResourceId = R.drawable.ic_add_contact,
            textResourceId = R.string.phone_call_action_add_to_contact,
        )

    @Parcelize
    object Call :
        ActionPickerItemUi(
            actionType = PhoneCallActionType.CALL,
            iconResourceId = R.drawable.ic_call,
            textResourceId = R.string.phone_call_action_call,
        )

    @Parcelize
    object Copy :
        ActionPickerItemUi(
            actionType = PhoneCallActionType.COPY,
            iconResourceId = R.drawable.ic_copy,
            textResourceId = R.string.phone_call_action_copy,
        )

    /**
     * Icon, text and icon background all take colorError, setting Delete apart from the other
     * items.
     */
    @Parcelize
    object Delete :
        ActionPickerItemUi(
            actionType = PhoneCallActionType.DELETE,
            iconResourceId = R.drawable.ic_delete,
            iconTintAttrId = R.attr.colorError,
            textResourceId = R.string.phone_call_action_delete,
            textColorAttrId = R.attr.colorError,
            iconBackgroundTintAttrId = R.attr.colorError,
        )

    @Parcelize
    object SeeContact :
        ActionPickerItemUi(
            actionType = PhoneCallActionType.SEE_CONTACT,
            iconResourceId = R.drawable.ic_address_book,
            textResourceId = R.string.phone_call_action_see_contact,
        )
}
