/*
 * Builds the header status for a piece of equipment by pairing a theme colour attribute with a
 * string resource, both chosen from its EquipmentStatus.
 */
package networkapp.presentation.home.common.mapper

import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.EquipmentStatusUi

class EquipmentStateToHeaderStatusUiTypeMapper : (EquipmentStatus) -> EquipmentStatusUi {
    /**
     * The label when is an exhaustive expression over the enum, so adding an EquipmentStatus value
     * will not compile until it gets a label here.
     */
    override fun invoke(state: EquipmentStatus): EquipmentStatusUi {
        // colorAttr is a theme attribute id from EquipmentStatusToColorMapper, so it must be
        // resolved against the theme, not used as a colour.
        return EquipmentStatusUi(
            colorAttr = EquipmentStatusToColorMapper(state),
            labelRes = when (state) {
            EquipmentStatus.CONNECTED -> fr.evlevel.network.R.string.device_connected
            // CONNECTED_SILENTLY reuses the connected label and, through the colour mapper, the ok
            // colour, so the header shows it exactly like CONNECTED.
            EquipmentStatus.CONNECTED_SILENTLY -> fr.evlevel.network.R.string.device_connected
            EquipmentStatus.CONNECTION_WEAK -> fr.evlevel.network.R.string.device_weak_connection
            EquipmentStatus.UPDATING -> fr.evlevel.network.R.string.device_updating
            EquipmentStatus.REBOOTING -> fr.evlevel.network.R.string.device_rebooting
            EquipmentStatus.INTERNET_DOWN -> fr.evlevel.network.R.string.is_offline
            EquipmentStatus.DISCONNECTED -> fr.evlevel.network.R.string.device_disconnected
            EquipmentStatus.PAUSED -> fr.evlevel.network.R.string.device_paused
            EquipmentStatus.UNKNOWN -> fr.evlevel.network.R.string.device_state_unknown
        })
    }
}
