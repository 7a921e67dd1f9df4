package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R

import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.EquipmentStatusUi
import networkapp.presentation.home.lte.mapper.LteStateToUi

class EquipmentStateToStatusUiTypeMapper : (EquipmentStatus) -> EquipmentStatusUi {
	override fun invoke(state: EquipmentStatus) = EquipmentStatusUi(
			stateUi = LteStateToUi(state),
			status = when (state) {
				// Connexion shares the connected label with Connected. The when has no else
				// branch, so a new EquipmentStatus value will not compile until it is mapped here.
				EquipmentStatus.Connected,
				EquipmentStatus.Connexion -> R.string.device_connected
				EquipmentStatus.Disconnected -> R.string.device_disconnected
				EquipmentStatus.Paused -> R.string.device_paused
				EquipmentStatus.Rebooting -> R.string.device_rebooting
				EquipmentStatus.Updating -> R.string.device_updating
				EquipmentStatus.Weak -> R.string.device_weak_connection
				EquipmentStatus.Unknown -> R.string.device_state_unknown
				EquipmentStatus.NoInternet -> R.string.device_no_internet
			}
	)
}
