package networkapp.data.network.mapper

import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.details.mapper.BoxTypeToCanDisplayWifiPwdMapper
import networkapp.presentation.home.details.server.details.model.Server as ServerUi

/**
 * isEnabled is null when the server has no details.
 */
class ServerToPasswordDisplay : (Server) -> ServerUi.Details.PasswordDisplay {
    val hostMapper = BoxTypeToCanDisplayWifiPwdMapper()
    /**
     * canDisplayWifiKey depends only on the box model.
     */
    override fun invoke(config: Server) = ServerUi.Details.PasswordDisplay(
        isEnabled = config.details?.isWifiLcdKeyEnabled,
        canDisplayWifiKey = hostMapper.invoke(config.model)
    )
}
