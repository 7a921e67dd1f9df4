/*
 * UI state for the WireGuard section's buttons; the tint attribute may be null.
 */
package networkapp.presentation.vpn.server.list.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

class VpnServerListUi {
    class WireGuardUi {
        data class ButtonsUi(@DrawableRes val devicesButtonIcon: Int, @AttrRes val devicesButtonTint: Int?, val isFilesButtonEnabled: Boolean)
    }
}
