/*
 * Derives the display settings model from a domain server: its presentation model plus two
 * statuses, one for the Wi-Fi LCD key and one for screen orientation.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.display.settings.mapper.BooleanToDisplaySettingStatus

class ServerToDisplaySettings : (Server) -> DisplaySettings {

    override operator fun invoke(config: Server): DisplaySettings {
        // When details are null, or a single flag is null, that setting becomes UNSUPPORTED
        // without the status mapper being called. A present flag goes through
        // BooleanToDisplaySettingStatus.
        val details = config.details
        return DisplaySettings(
            model = ServerModelToPresentation(config.model),
            isPasswordDisplayed = details?.isWifiLcdKeyEnabled?.let(BooleanToDisplaySettingStatus()) ?: DisplaySettings.Status.UNSUPPORTED,
            isScreenRotated = details?.isOrientationFlipped?.let(BooleanToDisplaySettingStatus()) ?: DisplaySettings.Status.UNSUPPORTED,
        )
    }
}
