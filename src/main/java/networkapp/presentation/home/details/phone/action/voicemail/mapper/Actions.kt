/*
 * Holds the two item lists an action mapper returns: the main actions and the secondary actions.
 */
package networkapp.presentation.home.details.phone.action.voicemail.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi

internal data class Actions(
    val mainActions: List<ActionPickerItemUi>,
    val secondaryActions: List<ActionPickerItemUi>
)
