/*
 * Storage devices row that shows its value with an icon. The constructor takes the title first,
 * but it passes iconRes first to the base class.
 */
package networkapp.presentation.home.details.server.details.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

class BadgeStorageDevicesItem(
    title: String,
    @DrawableRes iconRes: Int,
    value: String,
) : InfoWithValueIconListItem(
    iconRes,
    title,
    value
), EquipmentDetailsItem
