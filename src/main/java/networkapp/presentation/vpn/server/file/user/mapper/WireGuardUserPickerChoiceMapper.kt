/*
 * Turns one WireGuard user into a picker row. The row's title is the user's name as a raw string,
 * and its value is the user object itself, so a selection hands back the full user. The icon and
 * tint are fixed.
 */
package networkapp.presentation.vpn.server.file.user.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.common.model.WireGuardUser

class WireGuardUserPickerChoiceMapper : (WireGuardUser) -> PickerChoiceUi<WireGuardUser> {
    override fun invoke(user: WireGuardUser): PickerChoiceUi<WireGuardUser> =
        PickerChoiceUi(
            title = ParametricStringUi(ParametricStringUi.RawString(user.name), emptyList(), false),
            value = user,
            icon = R.drawable.ic_vpn_users,
            iconTint = R.attr.colorOnBackgroundStrong
        )
}
