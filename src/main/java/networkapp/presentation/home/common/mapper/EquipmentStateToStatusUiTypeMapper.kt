package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R

import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.EquipmentStatusUi

class EquipmentStateToStatusUiTypeMapper : (EquipmentStatus) -> EquipmentStatusUi {
	override fun invoke(state: EquipmentStatus) = EquipmentStatusUi(
			colorAttr = EquipmentStatusToColorMapper(state),
			labelRes = when (state) {
				// CONNECTED_SILENTLY shares the connected label with CONNECTED. The when has no else
				// branch, so a new EquipmentStatus value will not compile until it is mapped here.
				EquipmentStatus.CONNECTED,
				EquipmentStatus.CONNECTED_SILENTLY -> R.string.device_connected
				EquipmentStatus.DISCONNECTED -> R.string.device_disconnected
				EquipmentStatus.PAUSED -> R.string.device_paused
				EquipmentStatus.REBOOTING -> R.string.device_rebooting
				EquipmentStatus.UPDATING -> R.string.device_updating
				EquipmentStatus.CONNECTION_WEAK -> R.string.device_weak_connection
				EquipmentStatus.UNKNOWN -> R.string.device_state_unknown
				EquipmentStatus.INTERNET_DOWN -> R.string.device_no_internet
			}
	)
}
