/*
 * Turns a domain server into the presentation PasswordDisplay by combining the current LCD Wi-Fi
 * key setting with the model check.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.details.model.Server.Details.PasswordDisplay

class ServerToPasswordDisplayMapper :
    (Server) -> PasswordDisplay {

    private val canDisplayPasswordMapper = BoxTypeToCanDisplayWifiPwdMapper()

    override operator fun invoke(config: Server): PasswordDisplay {
        // isEnabled stays null when details is null, so the row later shows empty text rather than
        // no.
        return PasswordDisplay(
            isEnabled = config.details?.isWifiLcdKeyEnabled,
            canDisplayWifiKey = canDisplayPasswordMapper(config.model),
        )
    }
}
