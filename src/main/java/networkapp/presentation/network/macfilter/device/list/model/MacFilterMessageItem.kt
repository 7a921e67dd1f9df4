package networkapp.presentation.network.macfilter.device.list.model

import fr.evlevel.lib.ui.components.list.model.HeaderListItem
import networkapp.presentation.network.macfilter.device.list.ui.MacFilterListItem

/**
 * Header row with a message and an optional icon; the device list ignores clicks on it.
 */
class MacFilterMessageItem(
    message: CharSequence,
    icon: Int?,
) : HeaderListItem(message, icon), MacFilterListItem
