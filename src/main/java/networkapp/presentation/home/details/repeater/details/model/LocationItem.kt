/*
 * Builds an EquipmentDetailsItem row from a title, icon resource and value, reordering them so the
 * icon goes first to InfoWithValueIconListItem.
 */
package networkapp.presentation.home.details.repeater.details.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class LocationItem(title: String, @DrawableRes iconRes: Int, value: String) :
    InfoWithValueIconListItem(iconRes, title, value), EquipmentDetailsItem
