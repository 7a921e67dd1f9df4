/*
 * Builds the Wi-Fi password help content for a server model as an ordered list of image pages and
 * leaves the title at its default. Pop gets one image, and every other model gets four images.
 */
package networkapp.presentation.home.details.server.password.help.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.password.help.model.WifiHelpPwdUi

object EquipmentModelToWifiHelpPwdUiMapper : (Server.Model) -> WifiHelpPwdUi {
    override operator fun invoke(equipmentModel: Server.Model): WifiHelpPwdUi {
        // The Pop has a single-screen help, the others walk through the LCD menus
        return when (equipmentModel) {
            Server.Model.Pop -> {
                WifiHelpPwdUi(
                    pages = listOf(
                        WifiHelpPwdUi.Page(R.drawable.img_lcd_menu_wifi_key_display_v8),
                    )
                )
            }
            else -> {
                // Every model other than Pop, including one added later, lands here. The list
                // order is the order in which the pages are shown: menu, Wi-Fi, key, then display.
                WifiHelpPwdUi(
                    pages = listOf(
                        WifiHelpPwdUi.Page(R.drawable.img_lcd_menu),
                        WifiHelpPwdUi.Page(R.drawable.img_lcd_menu_wifi),
                        WifiHelpPwdUi.Page(R.drawable.img_lcd_menu_wifi_key),
                        WifiHelpPwdUi.Page(R.drawable.img_lcd_menu_wifi_key_display),
                    )
                )
            }
        }
    }
}
