/*
 * Turns a raw Wake-on-LAN boolean into the LanSettings model that LanSettingsToUiMapper later
 * consumes.
 */
package networkapp.presentation.network.lan.settings.mapper

import networkapp.presentation.network.lan.settings.model.LanSettings

class ConnectionConfigurationToLanSettingsMapper : (Boolean) -> LanSettings {

    override fun invoke(value: Boolean) = with(value) {
        LanSettings(
            wakeOnLanEnabled = this
        )
    }
}
