/*
 * Section header row for player details: a SectionHeaderListItem that also implements
 * EquipmentDetailsItem, so it can sit in the details list.
 */
package networkapp.presentation.home.details.player.details.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class InfoHeaderItem(@EquipmentDetailsItem.Type type: Int, title: CharSequence, hasDivider: Boolean) :
    SectionHeaderListItem(type, title, hasDivider),
    EquipmentDetailsItem
