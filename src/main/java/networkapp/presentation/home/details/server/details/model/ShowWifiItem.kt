/*
 * A details list row labelled with the Wi-Fi password display setting, showing the given value, or
 * an empty string when the value is null.
 */
package networkapp.presentation.home.details.server.details.model

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class ShowWifiItem(context: Context, value: String?) : InfoListItem(
    context.getString(R.string.equipment_display_wifi_password),
    true,
    value.orEmpty()
), EquipmentDetailsItem
