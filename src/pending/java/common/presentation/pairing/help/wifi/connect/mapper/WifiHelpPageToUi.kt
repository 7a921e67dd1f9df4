/*
 * Converts each domain help page into its UI counterpart one to one. Only Other carries data,
 * copying its selected index and its fixed item count of 4.
 */
package common.presentation.pairing.help.wifi.connect.mapper

import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi
import common.presentation.pairing.help.wifi.connect.model.WifiHelpPage

class WifiHelpPageToUi :
    (WifiHelpPage) -> WifiHelpPageUi {
    override fun invoke(
        page: WifiHelpPage,
    ): WifiHelpPageUi =
        when (page) {
            is WifiHelpPage.Lcd.Other ->
                WifiHelpPageUi.Lcd.Other(
                    selectedPageIndex = page.selectedPageIndex,
                    itemCount = page.itemCount,
                )
            is WifiHelpPage.Lcd.V9 -> WifiHelpPageUi.Lcd.V9
            is WifiHelpPage.Lcd.Pop -> WifiHelpPageUi.Lcd.Pop
            is WifiHelpPage.CustomerAccount -> WifiHelpPageUi.CustomerAccount
        }
}
