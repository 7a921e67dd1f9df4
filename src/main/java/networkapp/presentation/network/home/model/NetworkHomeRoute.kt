/*
 * Destinations reachable from the network home screen. All of them are singletons except
 * WifiSettings, which carries an optional Wi-Fi configuration and the settings page to open.
 */
package networkapp.presentation.network.home.model

import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiSettingsTargetPage

sealed class NetworkHomeRoute {
    data object Diagnostic : NetworkHomeRoute()
    data object LanSettings : NetworkHomeRoute()
    data object MacFilter : NetworkHomeRoute()
    data class WifiSettings(
        val wifiConfiguration: WifiConfiguration?,
        val page: WifiSettingsTargetPage,
    ) : NetworkHomeRoute()
    data object Planning : NetworkHomeRoute()
    data object WifiDiagnostic : NetworkHomeRoute()
    data object EncryptionWarningMessage : NetworkHomeRoute()
}
