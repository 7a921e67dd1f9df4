/*
 * Reuses the box Wi-Fi activation screen, changing only the custom info mapper it supplies, here
 * one for the Wi-Fi sharing flow.
 */
package networkapp.presentation.network.wifisharing.wifiactivation.ui

import networkapp.presentation.network.wifiactivation.ui.WifiBoxActivationFragment
import networkapp.presentation.network.wifisharing.wifiactivation.mapper.WifiSharingWifiActivationToCustomUi

class WifiSharingWifiActivationFragment : WifiBoxActivationFragment() {

    /**
     * Each fragment instance creates its own mapper.
     */
    override val customInfoMapper = WifiSharingWifiActivationToCustomUi()
}
