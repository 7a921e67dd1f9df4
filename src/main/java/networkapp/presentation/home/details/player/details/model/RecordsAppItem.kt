/*
 * Row with a drawable icon beside its value. It takes no type code, unlike the other player rows,
 * because InfoWithValueIconListItem receives only the icon, title and value.
 */
package networkapp.presentation.home.details.player.details.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class RecordsAppItem(title: String, @DrawableRes iconRes: Int, value: String) :
    InfoWithValueIconListItem(iconRes, title, value),
    EquipmentDetailsItem
