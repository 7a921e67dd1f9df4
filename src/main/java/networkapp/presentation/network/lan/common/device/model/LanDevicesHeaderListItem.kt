/*
 * Header row whose title is read once from a string resource when it is built, so later resource
 * changes won't reach it.
 */
package networkapp.presentation.network.lan.common.device.model

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class LanDevicesHeaderListItem(context: Context, textResId: Int) : HeaderListItem(context.getText(textResId), null), LanDeviceListItem {
}
