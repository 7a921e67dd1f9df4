/*
 * Maps each help page to its title as a string resource in ParametricStringUi with an empty
 * argument list.
 */
package networkapp.presentation.vpn.server.help.mapper

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.help.model.VpnServerAdvicePage

class TitleMapper : (VpnServerAdvicePage) -> ParametricStringUi {
    override fun invoke(page: VpnServerAdvicePage): ParametricStringUi {
        // Each of the three pages has its own title string; the when covers the whole sealed type,
        // so there is no fallback title.
        @StringRes
        val title = when (page) {
            VpnServerAdvicePage.Install -> R.string.vpn_server_help_install_title
            VpnServerAdvicePage.Security -> R.string.vpn_server_help_security_title
            VpnServerAdvicePage.WireGuard -> R.string.vpn_server_help_wireguard_title
        }
        return ParametricStringUi(
            ParametricStringUi.StringResource(title),
            emptyList(),
            false
        )
    }
}
