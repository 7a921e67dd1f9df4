/*
 * Assembles a player detail screen's UI state from one equipment entry: it derives two flags for
 * the remote-control button, then delegates the header, profile text, reboot button and connection
 * info to other mappers. The header and profile mappers are built once per instance, the header
 * one with the given Context.
 */
package networkapp.presentation.home.details.player.details.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.common.mapper.EquipmentToShowConnectionInfo
import networkapp.presentation.home.details.player.details.model.PlayerDetailsUi

internal class PlayerToDetailsUi(context: Context) : Function1<Equipment.Player, PlayerDetailsUi> {

	private val headerMapper = PlayerToHeaderDetailsUi(context)
	private val profileMapper = PlayerProfileToUi()

	override fun invoke(equipment: Equipment.Player): PlayerDetailsUi {
		// While the local network state is Searching, the remote button shows loading and takes
		// the outlined style.
		val isLocalNetworkDisconnected = equipment.localNetworkState == Equipment.Player.LocalNetworkState.Searching
		// Also true while Searching, e.g. a CONNECTED player that is Searching gets a loading,
		// outlined, disabled button.
		val isThirdPartyRebooting = equipment.status.let {
			it == EquipmentStatus.DISCONNECTED || it == EquipmentStatus.REBOOTING || it == EquipmentStatus.UPDATING
		} || equipment.localNetworkState == Equipment.Player.LocalNetworkState.Searching
		val variantStyle = when (isLocalNetworkDisconnected) {
			true -> R.attr.materialButtonOutlinedStyle
			false -> R.attr.materialButtonStyle
		}
		return PlayerDetailsUi(
			remoteControlButton = PlayerDetailsUi.RemoteControlButtonUi(
				show = equipment.isRemoteControlSupported,
				isEnabled = !isThirdPartyRebooting,
				isLoading = isLocalNetworkDisconnected,
				style = variantStyle
			),
			cardRebootButton = PlayerToRebootButton(equipment),
			showConnectionInfo = EquipmentToShowConnectionInfo(equipment),
			headerUi = headerMapper(equipment),
			recordsValue = when (equipment.isTvAppSupported) {
				// No records text unless the TV app is supported; then open or discover depends on
				// whether it is available.
				false -> null
				true -> when (equipment.isTvAppAvailable) {
					true -> R.string.equipment_player_open_tv_app
					false -> R.string.equipment_player_discover_tv_app
				}
			},
			profile = profileMapper(equipment.payload.profile)
		)
	}
}
