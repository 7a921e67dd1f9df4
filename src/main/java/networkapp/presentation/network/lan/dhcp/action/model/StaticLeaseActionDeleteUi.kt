/*
 * Delete entry of the static lease action picker. It wraps a Delete action for the given id and
 * tints its shape, icon and text with the error colour.
 */
package networkapp.presentation.network.lan.dhcp.action.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticLeaseActionDeleteUi(
    val staticLeaseId: String
) : ActionPickerItemUi(
    type = StaticLeaseAction.Delete(staticLeaseId),
    icon = R.drawable.ic_delete,
    name = R.string.dhcp_settings_static_leases_action_delete,
    shapeTint = R.attr.colorError,
    iconTint = R.attr.colorError,
    textTint = R.attr.colorError
)
