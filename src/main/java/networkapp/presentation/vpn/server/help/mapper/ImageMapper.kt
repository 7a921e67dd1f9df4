/*
 * Maps each help page to the drawable resource id of its image, for VpnServerAdvicePageListToUi.
 */
package networkapp.presentation.vpn.server.help.mapper

import androidx.annotation.DrawableRes
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.help.model.VpnServerAdvicePage

class ImageMapper : (VpnServerAdvicePage) -> Int {
    override fun invoke(page: VpnServerAdvicePage): Int {
        // The when has no else branch, so a new VpnServerAdvicePage subtype will not compile until
        // it gets an image here.
        @DrawableRes
        val image = when (page) {
            VpnServerAdvicePage.Install -> R.drawable.img_vpn_server_help_install
            VpnServerAdvicePage.Security -> R.drawable.img_vpn_server_help_security
            VpnServerAdvicePage.WireGuard -> R.drawable.img_vpn_server_help_wireguard
        }
        return image
    }
}
