/*
 * Maps the debug-screen wake state to the domain BoxWakeState one-to-one, and also offers an
 * internal overload that builds WifiSettingsUi from a WifiConfiguration. That overload chooses
 * which wifi infos to keep, turns them into pages, then picks the type label and title resources
 * from the configuration type.
 */
package networkapp.presentation.more.debug.mapper

import common.domain.box.model.BoxWakeState
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.mapper.WifiInfosToPages
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisettings.common.model.WifiSettingsUi

class DebugBoxWakeStateToDomainMapper : (DebugBoxWakeState) -> BoxWakeState {

    /**
     * There is no else branch, so adding a DebugBoxWakeState constant fails to compile until it is
     * mapped here.
     */
    override fun invoke(state: DebugBoxWakeState): BoxWakeState = when (state) {
        DebugBoxWakeState.AWAKEN -> BoxWakeState.AWAKEN
        DebugBoxWakeState.UNKNOWN -> BoxWakeState.UNKNOWN
        DebugBoxWakeState.SLEEPING -> BoxWakeState.SLEEPING
        DebugBoxWakeState.SHUT_DOWN -> BoxWakeState.SHUT_DOWN
    }

    internal fun invoke(wifiConfig: WifiConfiguration): WifiSettingsUi {
        val type = wifiConfig.type
        // Only the first wifi info is kept when the configuration is not separated
        val wifiInfo = if (type != WifiConfigurationType.SEPARATED) {
            // listOfNotNull yields an empty list when there is no wifi info, else a single-element
            // list; a unified configuration with two infos thus passes one info to the page
            // mapper.
            listOfNotNull(wifiConfig.wifiInfo.firstOrNull())
        } else {
            wifiConfig.wifiInfo
        }
        val pages = WifiInfosToPages().invoke(wifiInfo)
        val configurationType = when (type) {
            WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
            else -> R.string.wifi_settings_configuration_type_unified
        }
        val title = when (type) {
            WifiConfigurationType.SEPARATED -> R.string.wifi_settings_title_separated
            else -> R.string.wifi_settings_title_unified
        }
        return WifiSettingsUi(pages as ArrayList<WifiSettingsUi.Page>, configurationType, title)
    }
}
