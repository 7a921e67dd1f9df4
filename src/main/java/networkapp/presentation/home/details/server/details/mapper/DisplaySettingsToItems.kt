/*
 * Turns a server's display settings into the rows of the settings section of the equipment details
 * list. The result is either empty or a section header followed by one display settings row.
 */
package networkapp.presentation.home.details.server.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.DisplaySettingsItem
import networkapp.presentation.home.details.server.details.model.SettingsHeaderItem

class DisplaySettingsToItems(
    private val context: Context
) : (DisplaySettings) -> List<EquipmentDetailsItem> {
    override fun invoke(settings: DisplaySettings): List<EquipmentDetailsItem> {
        // The section is hidden only when both password display and screen rotation are
        // UNSUPPORTED. If either has any other status, both rows appear: for example, password
        // UNSUPPORTED with rotation supported still yields two items.
        return if (settings.isPasswordDisplayed == DisplaySettings.Status.UNSUPPORTED &&
            settings.isScreenRotated == DisplaySettings.Status.UNSUPPORTED
        ) {
            listOf()
        } else {
            listOf(
                SettingsHeaderItem(0, context.getString(R.string.equipment_settings), true),
                DisplaySettingsItem(
                    12,
                    null,
                    context.getString(R.string.equipment_display_settings),
                    true
                )
            )
        }
    }
}
