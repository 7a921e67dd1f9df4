/*
 * Wraps the library info row as an equipment details item so the display settings entry can join
 * the details list.
 */
package networkapp.presentation.home.details.server.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class DisplaySettingsItem(
    flags: Int,
    info: CharSequence?,
    title: String,
    showDivider: Boolean,
) : InfoListItem(
    flags,
    info,
    title,
    showDivider
), EquipmentDetailsItem
