/*
 * Builds the display settings screen state from a server's DisplaySettings. The server model picks
 * the illustration and description. Each setting's status decides whether its entry is shown and
 * what state it has.
 */
package networkapp.presentation.home.details.server.display.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.model.ServerDisplaySettingsUi

class DisplaySettingsToUiMapper(
) : (DisplaySettings) -> ServerDisplaySettingsUi {

    override fun invoke(display: DisplaySettings): ServerDisplaySettingsUi {

        // Pop and any Ultra instance (matched by type) get the oval image, and Revolution and Mini
        // get the square one. Any other model falls back to the unknown-server icon with the
        // R.string.empty resource.
        val (image, desc) = when (display.model) {

            Server.Model.Pop, is Server.Model.Ultra -> {
                R.drawable.img_oval_menu to R.string.server_display_settings_desc_oval
            }

            Server.Model.Revolution, Server.Model.Mini -> {
                R.drawable.img_square_menu to R.string.server_display_settings_desc
            }

            else -> {
                R.drawable.ic_server_unknown to R.string.empty
            }
        }

        val isPasswordDisplayed = display.isPasswordDisplayed
        // UNSUPPORTED hides the password entry. Otherwise ENABLED gives passwordIsHidden false and
        // DISABLED gives true.
        val mayDisplayPasswordBox = isPasswordDisplayed != DisplaySettings.Status.UNSUPPORTED
        val isPasswordDisplayedBoolean = isPasswordDisplayed == DisplaySettings.Status.ENABLED

        val isScreenRotated = display.isScreenRotated
        // The same rule applies to rotation: isRotated is true only for ENABLED, so UNSUPPORTED
        // also reads as not rotated.
        val showRotationEntry = isScreenRotated != DisplaySettings.Status.UNSUPPORTED
        val isScreenRotatedBoolean = isScreenRotated == DisplaySettings.Status.ENABLED

        return ServerDisplaySettingsUi(
            image = image,
            desc = desc,
            showPasswordEntry = mayDisplayPasswordBox,
            passwordIsHidden = !isPasswordDisplayedBoolean,
            showRotationEntry = showRotationEntry,
            isRotated = isScreenRotatedBoolean,
        )
    }
}
