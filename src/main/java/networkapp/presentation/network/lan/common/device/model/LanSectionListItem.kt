/*
 * Section header that fits in the device list and passes its id, text and expandable flag straight
 * to the library section header.
 */
package networkapp.presentation.network.lan.common.device.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class LanSectionListItem(id: Int, text: CharSequence, expandable: Boolean) : SectionHeaderListItem(id, text, expandable), LanDeviceListItem
