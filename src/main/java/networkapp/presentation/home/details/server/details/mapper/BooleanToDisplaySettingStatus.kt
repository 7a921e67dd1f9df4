/*
 * Maps a nullable Boolean to a display setting status: true is ENABLED, false is DISABLED, and
 * null means the setting is UNSUPPORTED.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.presentation.home.details.server.common.model.DisplaySettings

object BooleanToDisplaySettingStatus : (Boolean?) -> DisplaySettings.Status {

    override fun invoke(boolean: Boolean?): DisplaySettings.Status = when (boolean) {
        true -> DisplaySettings.Status.ENABLED
        false -> DisplaySettings.Status.DISABLED
        else -> DisplaySettings.Status.UNSUPPORTED
    }
}
