package networkapp.presentation.network.lan.dhcp.action.model

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

/**
 * Wraps an Edit action for the same lease id. All three colours use the strong on-background
 * attribute.
 */
@Parcelize
data class StaticLeaseActionEditUi(
    val staticLeaseId: String
) : ActionPickerItemUi(
    action = StaticLeaseAction.Edit(staticLeaseId),
    iconDrawable = R.drawable.ic_edit,
    titleRes = R.string.dhcp_settings_static_leases_action_edit,
    colorAttr = R.attr.colorOnBackgroundStrong,
    iconTintAttr = R.attr.colorOnBackgroundStrong,
    titleTextColorAttr = R.attr.colorOnBackgroundStrong
)
