/*
 * Builds the bottom-sheet action picker for one static lease. It picks an icon and a title from
 * the lease's device and offers edit and delete actions keyed by the lease id. The lease itself is
 * the picker's single target.
 */
package networkapp.presentation.network.lan.dhcp.action.mapper

import android.content.Context
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseActionDeleteUi
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseActionEditUi

class StaticLeaseToActionPickerUi(
    private val context: Context
) : (StaticLease) -> ActionPickerUi<StaticLease> {
    /**
     * With the device as receiver, iconUrl and name refer to the device. The lease id is still
     * reached through staticLease.
     */
    override fun invoke(staticLease: StaticLease): ActionPickerUi<StaticLease> = with(staticLease.device) {
        ActionPickerUi(
            icon = if (iconUrl != null) {
                ActionPickerUi.Icon.Custom(
                    background = R.drawable.outlined_circle_icon_background,
                    backgroundTint = context.resolveColorStateList(R.attr.colorOnSurfaceStrong)
                )
            } else {
                // With no icon URL, the generic device drawable is shown on the same outlined
                // circle background.
                ActionPickerUi.Icon.Resource(
                    resId = R.drawable.ic_device_other,
                    background = R.drawable.outlined_circle_icon_background,
                    backgroundTint = context.resolveColorStateList(R.attr.colorOnSurfaceStrong)
                )
            },
            title = name ?: context.getString(R.string.lan_device_unknown_device),
            actions = listOf(
                StaticLeaseActionEditUi(staticLeaseId = staticLease.id),
                StaticLeaseActionDeleteUi(staticLeaseId = staticLease.id)
            ),
            targets = listOf(staticLease),
            titleMode = ActionPickerUi.TitleMode.COMPACT
        )
    }
}
