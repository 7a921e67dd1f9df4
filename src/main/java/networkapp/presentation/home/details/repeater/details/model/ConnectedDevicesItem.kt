package networkapp.presentation.home.details.repeater.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

/**
 * Row with the number of devices connected to the repeater; it opens their list.
 */
class ConnectedDevicesItem(
    type: Int,
    value: CharSequence?,
    title: String,
    hasDivider: Boolean,
) : InfoListItem(type, value, title, hasDivider), EquipmentDetailsItem
