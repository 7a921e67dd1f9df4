package networkapp.presentation.home.details.player.details.mapper

import networkapp.domain.equipment.model.Player
import networkapp.presentation.home.details.common.mapper.AccessPointToNetworkConnectionMapper
import networkapp.presentation.home.details.common.model.NetworkConnection

internal class PlayerToPresentation : (config: Player) -> networkapp.presentation.home.details.player.details.model.Player {
    private val connectionMapper = AccessPointToNetworkConnectionMapper()
    private val profileMapper = PlayerProfileMapper()

    override fun invoke(config: Player): networkapp.presentation.home.details.player.details.model.Player {
        // Only CONNECTED counts as connected for the connection mapping; any other status is
        // treated as disconnected.
        val isConnected = config.status == Player.Status.CONNECTED

        // A blank or missing name becomes null. hasMetrics needs a non-empty lanBrowserId, while
        // macs comes from lanBrowserIds.
        return networkapp.presentation.home.details.player.details.model.Player(
            macs = config.lanBrowserIds,
            name = config.name?.takeIf { it.isNotBlank() },
            status = PlayerStatusToPresentation(config.status),
            systemApiAvailable = config.systemApiAvailable,
            connection = connectionMapper(config.accessPoint, isConnected),
            model = PlayerModelToPresentation(config.type),
            extraInfo = PlayerToExtraInfo(config),
            hasMetrics = !config.lanBrowserId.isNullOrEmpty(),
            profile = profileMapper(config.profile)
        )
    }
}
