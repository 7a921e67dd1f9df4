/*
 * Maps a static lease to the bottom-sheet action picker model. The icon depends on whether the
 * lease's device has an icon URL. The title is the device name, or a localized fallback when the
 * name is null. The picker offers edit and delete actions, both keyed by the lease id. The Context
 * is used only to resolve that fallback string.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseActionDeleteUi
import networkapp.presentation.network.lan.dhcp.action.model.StaticLeaseActionEditUi

internal class StaticLeaseToActionPickerUi(
    private val context: Context
) : Function1<StaticLease, ActionPickerUi<StaticLease>> {

    /**
     * Inside with(staticLease), the names id and device refer to the lease. Both actions get the
     * same id, so whatever handles the chosen action can find the lease again.
     */
    override fun invoke(staticLease: StaticLease): ActionPickerUi<StaticLease> = with(staticLease) {
        // The compact title mode and the outlined circle background are fixed. Only the icon type
        // and the title change from one lease to another.
        ActionPickerUi(
            icon = with(device) {
                // A device without an icon URL gets the generic device drawable. Otherwise Custom
                // sets only the background and tint, with no image resource.
                if (iconUrl == null) ActionPickerUi.Icon.Resource(
                    resId = R.drawable.ic_device_other,
                    background = R.drawable.outlined_circle_icon_background,
                    tint = R.attr.colorOnSurfaceStrong
                )
                else ActionPickerUi.Icon.Custom(
                    background = R.drawable.outlined_circle_icon_background,
                    tint = R.attr.colorOnSurfaceStrong
                )
            },
            title = device.name ?: context.getString(R.string.lan_device_unknown_device),
            actions = listOf(
                StaticLeaseActionEditUi(id),
                StaticLeaseActionDeleteUi(id)
            ),
            titleMode = ActionPickerUi.TitleMode.COMPACT
        )
    }
}
