/*
 * Row for one port forwarding rule with its display strings and status.
 */
package networkapp.presentation.network.lan.port.settings.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.model.CustomListItem

data class PortForwardItem(
    val id: String,
    val name: String,
    val ip: String,
    val ports: String,
    val description: String?,
    val status: Status,
) : CustomListItem(TYPE), PortForwardSettingsItem {

    /**
     * label is a string resource id, and color is an already resolved colour value.
     */
    data class Status(@StringRes val label: Int, val color: Int)

    companion object {
        /**
         * View type 0, distinct from the placeholder's 1, so the list can tell rule rows apart.
         */
        private const val TYPE = 0
    }
}
