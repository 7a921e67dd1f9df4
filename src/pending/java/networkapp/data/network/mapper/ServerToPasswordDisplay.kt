package networkapp.data.network.mapper

import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.details.mapper.BoxTypeToCanDisplayWifiPwdMapper
import networkapp.presentation.home.details.server.details.model.Server as ServerUi

/**
 * isQrCodeShown is null when the server has no details.
 */
class ServerToPasswordDisplay : (Server) -> ServerUi.Details.PasswordDisplay {
    val hostMapper = BoxTypeToCanDisplayWifiPwdMapper()
    /**
     * canShowQrCode depends only on the box model.
     */
    override fun invoke(config: Server) = ServerUi.Details.PasswordDisplay(
        isQrCodeShown = config.details?.isWifiLcdKeyEnabled,
        canShowQrCode = hostMapper.invoke(config.model)
    )
}
