/*
 * Maps a call action to the picker entries offered for it, as a function from PhoneCallAction.Call
 * to ActionPickerItemUi items.
 */
package networkapp.presentation.home.details.phone.action.call.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction

class PhoneCallActionMapper : (PhoneCallAction.Call) -> List<ActionPickerItemUi> {
    override fun invoke(value: PhoneCallAction.Call): List<ActionPickerItemUi> {
        TODO()
    }
}
