/*
 * Maps a boolean flag to a display setting status: true becomes ENABLED and false becomes
 * DISABLED, so UNSUPPORTED is never produced.
 */
package networkapp.presentation.home.details.server.display.settings.mapper

import networkapp.presentation.home.details.server.common.model.DisplaySettings

class BooleanToDisplaySettingStatus : (Boolean) -> DisplaySettings.Status {

    override fun invoke(value: Boolean): DisplaySettings.Status {
        return if (value) {
            DisplaySettings.Status.ENABLED
        } else {
            DisplaySettings.Status.DISABLED
        }
    }
}
