/*
 * Turns a display setting status into a nullable boolean: ENABLED gives true and DISABLED gives
 * false.
 */
package networkapp.presentation.home.details.server.display.settings.mapper

import networkapp.presentation.home.details.server.common.model.DisplaySettings

class DisplaySettingToBoolean : (DisplaySettings.Status) -> Boolean? {

    override fun invoke(setting: DisplaySettings.Status): Boolean? {
        return when (setting) {
            DisplaySettings.Status.ENABLED -> true
            DisplaySettings.Status.DISABLED -> false
            // UNSUPPORTED maps to null, which keeps it distinct from a disabled setting.
            DisplaySettings.Status.UNSUPPORTED -> null
        }
    }
}
