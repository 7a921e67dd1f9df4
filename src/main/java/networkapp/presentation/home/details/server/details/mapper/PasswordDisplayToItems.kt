/*
 * Builds the settings section of the server details list. When the model can show the Wi-Fi key,
 * the section is a header followed by a row whose value is yes, no or empty text for the current
 * setting. Otherwise it returns no items, so the section disappears.
 */
package networkapp.presentation.home.details.server.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.details.model.SettingsHeaderItem
import networkapp.presentation.home.details.server.details.model.ShowWifiItem

class PasswordDisplayToItems(
    private val context: Context
) : (Server.Details.PasswordDisplay) -> List<EquipmentDetailsItem> {

    private val stateMapper = WifiDisplayToIntMapper()

    override fun invoke(passwordDisplay: Server.Details.PasswordDisplay): List<EquipmentDetailsItem> {
        // A null isEnabled still produces both items, and the row value then comes from
        // R.string.empty_string.
        return if (passwordDisplay.canDisplayWifiKey) {
            val res = stateMapper(passwordDisplay.isEnabled)
            listOf(
                SettingsHeaderItem(0, context.getString(R.string.equipment_settings), true),
                ShowWifiItem(context, context.getString(res))
            )
        } else {
            emptyList()
        }
    }
}
