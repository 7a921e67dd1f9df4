/*
 * Builds the NavDirections for each destination the player details screen can reach, forwarding
 * the arguments to the action class of the same name.
 */
package networkapp.presentation.home.details.player.details.ui

import androidx.navigation.NavDirections
import common.presentation.installapp.model.BrandApplicationType
import networkapp.presentation.home.details.player.details.model.Player
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

/**
 * The player details screen's actions, each built by its action class.
 */
object PlayerDetailFragmentDirections {
    fun actionPlayerDetailToOtherInfo(boxId: String, deviceId: Int, device: Player.Details?): NavDirections =
        ActionPlayerDetailToOtherInfo(boxId, deviceId, device)

    /**
     * discoveryResult may be null, like device above; both are passed on as given.
     */
    fun actionPlayerDetailToRemoteControl(boxId: String, discoveryResult: RemoteDiscoveryResult?): NavDirections =
        ActionPlayerDetailToRemoteControl(boxId, discoveryResult)

    fun actionStorageListToBrandApplicationDownload(appType: BrandApplicationType): NavDirections =
        ActionStorageListToBrandApplicationDownload(appType)
}
