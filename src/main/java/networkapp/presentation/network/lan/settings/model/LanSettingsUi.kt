/*
 * Screen model for LAN settings; tint is a theme attribute id to resolve against the theme, not a
 * colour value.
 */
package networkapp.presentation.network.lan.settings.model

import androidx.annotation.AttrRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class LanSettingsUi(
    val wakeOnLan: WakeOnLanUi
) {
    data class WakeOnLanUi(
        val desc: ParametricStringUi,
        @AttrRes val tint: Int
    )
}
