/*
 * Holds the state of the player details screen: the header, the remote control button, an optional
 * reboot card button, a connection info flag, an optional records value and profile text.
 */
package networkapp.presentation.home.details.player.details.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

internal data class PlayerDetailsUi(
    val remoteControlButton: RemoteControlButtonUi,
    val cardRebootButton: RebootButton?,
    val showConnectionInfo: Boolean,
    val headerUi: EquipmentHeaderDetailsUi,
    val recordsValue: Int?,
    val profile: ParametricStringUi?,
) {
    data class RemoteControlButtonUi(
        val show: Boolean,
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val style: Int,
    )

    /**
     * enabled is declared before visible, so positional construction must follow that order.
     * PlayerToRebootButton uses named arguments.
     */
    data class RebootButton(
        val enabled: Boolean,
        val visible: Boolean,
    )
}
