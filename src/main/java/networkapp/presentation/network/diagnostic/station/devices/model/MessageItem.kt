/*
 * Message row for the device list: a header item with text and an optional action button text
 * resource.
 */
package networkapp.presentation.network.diagnostic.station.devices.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class MessageItem(message: CharSequence, @StringRes actionButtonTextRes: Int?) : HeaderListItem(
    message,
    actionButtonTextRes
), DeviceListItem
