package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.common.mapper.AccessPointToNetworkConnectionMapper
import networkapp.presentation.home.details.common.model.NetworkConnection

internal class PlayerToPresentation : (Player) -> networkapp.presentation.home.details.player.details.model.Player {
    private val connectionMapper = AccessPointToNetworkConnectionMapper()
    private val profileMapper = PlayerProfileMapper()

    override fun invoke(config: Player): networkapp.presentation.home.details.player.details.model.Player {
        // Only CONNECTED counts as connected for the connection mapping; any other status is
        // treated as disconnected.
        val isConnected = config.status == Player.Status.CONNECTED

        // A blank or missing name becomes null. A player can be forgotten only with a non-empty
        // lanBrowserId, while lanIds comes from lanBrowserIds. Reboot goes through the system API.
        return networkapp.presentation.home.details.player.details.model.Player(
            lanIds = config.lanBrowserIds,
            name = config.name?.takeIf { it.isNotBlank() },
            status = PlayerStatusToPresentation()(config.status),
            hasRebootCapability = config.systemApiAvailable,
            connection = connectionMapper(config.accessPoint, isConnected),
            model = PlayerModelToPresentation()(config.type),
            details = PlayerToExtraInfo()(config),
            canBeForgotten = !config.lanBrowserId.isNullOrEmpty(),
            profile = profileMapper(config.profile)
        )
    }
}
