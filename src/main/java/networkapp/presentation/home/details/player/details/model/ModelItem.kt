/*
 * Label-and-value row for the player's model: an InfoListItem that also implements
 * EquipmentDetailsItem, so the player mapper can place it in its list.
 */
package networkapp.presentation.home.details.player.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class ModelItem(@EquipmentDetailsItem.Type type: Int, value: CharSequence, title: String, hasDivider: Boolean) :
    InfoListItem(type, value, title, hasDivider),
    EquipmentDetailsItem
