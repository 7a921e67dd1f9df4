/*
 * Builds the screen model from LanSettings, handing its only field, the Wake-on-LAN flag, to the
 * WakeOnLanUiMapper object.
 */
package networkapp.presentation.network.lan.settings.mapper

import networkapp.presentation.network.lan.settings.model.LanSettings
import networkapp.presentation.network.lan.settings.model.LanSettingsUi

class LanSettingsToUiMapper : (LanSettings) -> LanSettingsUi {
    override fun invoke(configuration: LanSettings) = LanSettingsUi(
        wakeOnLan = WakeOnLanUiMapper(configuration.wakeOnLanEnabled)
    )
}
