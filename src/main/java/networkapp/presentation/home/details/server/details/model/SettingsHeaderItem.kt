/*
 * Wraps the library section header as an equipment details item, heading the section that the
 * display settings mapper emits.
 */
package networkapp.presentation.home.details.server.details.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class SettingsHeaderItem(
    flags: Int,
    title: CharSequence,
    showDivider: Boolean,
) : SectionHeaderListItem(
    flags,
    title,
    showDivider
), EquipmentDetailsItem
