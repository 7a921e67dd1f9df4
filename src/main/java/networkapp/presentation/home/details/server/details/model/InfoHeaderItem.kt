/*
 * Wraps the library section header as an equipment details item, used to head the information
 * section of the details list.
 */
package networkapp.presentation.home.details.server.details.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class InfoHeaderItem(
    flags: Int,
    title: CharSequence,
    showDivider: Boolean,
) : SectionHeaderListItem(
    flags,
    title,
    showDivider
), EquipmentDetailsItem
