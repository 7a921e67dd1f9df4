/*
 * Wraps the library info row as an equipment details item for the other-information entry, built
 * with no info text.
 */
package networkapp.presentation.home.details.server.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class OtherInfoItem(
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
