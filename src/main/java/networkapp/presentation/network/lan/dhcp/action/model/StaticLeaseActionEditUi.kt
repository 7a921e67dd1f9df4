/*
 * Edit entry of the static lease action picker. It wraps an Edit action for the given id with the
 * edit icon and label, and tints its shape, icon and text with colorOnBackgroundStrong.
 */
package networkapp.presentation.network.lan.dhcp.action.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticLeaseActionEditUi(
    val staticLeaseId: String
) : ActionPickerItemUi(
    type = StaticLeaseAction.Edit(staticLeaseId),
    icon = R.drawable.ic_edit,
    name = R.string.dhcp_settings_static_leases_action_edit,
    shapeTint = R.attr.colorOnBackgroundStrong,
    iconTint = R.attr.colorOnBackgroundStrong,
    textTint = R.attr.colorOnBackgroundStrong
)
