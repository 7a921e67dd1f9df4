/*
 * Maps each help page to its description as a string resource in ParametricStringUi with no format
 * arguments. VpnServerAdvicePageListToUi calls it once per page.
 */
package networkapp.presentation.vpn.server.help.mapper

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.help.model.VpnServerAdvicePage

class DescriptionMapper : (VpnServerAdvicePage) -> ParametricStringUi {
    override fun invoke(page: VpnServerAdvicePage): ParametricStringUi {
        @StringRes
        val description = when (page) {
            VpnServerAdvicePage.Install -> R.string.vpn_server_help_install_desc
            VpnServerAdvicePage.Security -> R.string.vpn_server_help_security_desc
            VpnServerAdvicePage.WireGuard -> R.string.vpn_server_help_wireguard_desc
        }
        // This matches the title built by TitleMapper except for the last flag, which is true here
        // and false there.
        return ParametricStringUi(
            ParametricStringUi.StringResource(description),
            emptyList(),
            true
        )
    }
}
