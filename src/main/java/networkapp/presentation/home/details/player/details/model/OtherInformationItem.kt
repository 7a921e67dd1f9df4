/*
 * Unlike ModelItem, this row accepts a null value. The player mapper passes null, leaving only its
 * title set.
 */
package networkapp.presentation.home.details.player.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class OtherInformationItem(@EquipmentDetailsItem.Type type: Int, value: CharSequence?, title: String, hasDivider: Boolean) :
    InfoListItem(type, value, title, hasDivider),
    EquipmentDetailsItem
