package networkapp.presentation.network.lan.dhcp.action.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

/**
 * Icon, title and item all use the error colour, setting delete apart from edit.
 */
@Parcelize
data class StaticLeaseActionDeleteUi(
    val staticLeaseId: String
) : ActionPickerItemUi(
    action = StaticLeaseAction.Delete(staticLeaseId),
    iconDrawable = R.drawable.ic_delete,
    titleRes = R.string.dhcp_settings_static_leases_action_delete,
    colorAttr = R.attr.colorError,
    iconTintAttr = R.attr.colorError,
    titleTextColorAttr = R.attr.colorError
)
