package networkapp.presentation.home.details.server.details.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem

/**
 * Row with the number of devices connected to the server; it opens their list.
 */
class ConnectedDevicesItem(
    flags: Int,
    info: CharSequence?,
    title: String,
    showDivider: Boolean,
) : InfoListItem(flags, info, title, showDivider), EquipmentDetailsItem
