/*
 * Turns an equipment status into its display model by pairing the color from
 * EquipmentStatusToColorMapper with a status label chosen here. Because the class implements the
 * function type, an instance can be passed or called directly as a mapper.
 */
package networkapp.presentation.home.lte.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.common.mapper.EquipmentStatusToColorMapper
import networkapp.presentation.home.details.common.model.EquipmentStatusUi

class LteStateToUi : (EquipmentStatus) -> EquipmentStatusUi {

    @StringRes
    private fun getProgressLabel(status: EquipmentStatus): Int {
        // This when has no else branch and covers every status, so adding a status stops it
        // compiling until a label is chosen.
        return when (status) {
            EquipmentStatus.DISCONNECTED -> R.string.device_disconnected
            EquipmentStatus.INTERNET_DOWN -> R.string.device_no_internet
            EquipmentStatus.REBOOTING -> R.string.device_rebooting
            EquipmentStatus.UPDATING -> R.string.device_updating
            EquipmentStatus.CONNECTION_WEAK -> R.string.device_weak_connection
            // CONNECTED and CONNECTED_SILENTLY intentionally share one label.
            EquipmentStatus.CONNECTED, EquipmentStatus.CONNECTED_SILENTLY -> R.string.device_connected
            EquipmentStatus.PAUSED -> R.string.device_paused
            EquipmentStatus.UNKNOWN -> R.string.device_state_unknown
        }
    }

    override fun invoke(state: EquipmentStatus) =
        EquipmentStatusUi(EquipmentStatusToColorMapper(state), getProgressLabel(state))
}
