/*
 * Converts a domain server record into the presentation server model. The model is always mapped,
 * but the details block is built only when both the infos and the details are present. Its fields
 * come from those two sources and from helper mappers for expansions, display settings, storage
 * and warnings. Connected devices start at zero here.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.domain.equipment.model.Server
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.model.Server as NetworkServer
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ServerToPresentation : (Server) -> NetworkServer {
    private val expansionMapper = ExpansionMapper()
    private val displaySettingsMapper = ServerToDisplaySettings()
    private val storageMapper = DetailsToStorage
    private val warningMapper = ServerDomainWarningToPresentationMapper()

    override fun invoke(
        config: Server
    ): NetworkServer {
        return NetworkServer(
            model = ServerModelToPresentation(config.model),
            details = if (config.infos == null || config.details == null) null else config.let {
                val details = it.details!!
                val infos = it.infos!!
                NetworkServer.Details(
                    status = details.status.run(ServerStatusToPresentation::invoke),
                    firmwareVersion = infos.firmwareVersion,
                    serial = infos.serial,
                    mac = infos.mac,
                    ipv4 = details.ipv4,
                    ipv6 = details.ipv6,
                    uptimeInMs = Calendar.getInstance().timeInMillis - TimeUnit.SECONDS.toMillis(details.uptimeVal),
                    expansions = details.extensions.map(expansionMapper::invoke),
                    displaySettings = displaySettingsMapper(it),
                    storage = details.run(storageMapper::invoke),
                    // The connected devices are counted apart (ServerConfigurationUpdateMapper).
                    connectedDevices = 0,
                    hasConnectedDevices = false,
                    canRemoteShutdown = details.canShutdownRemotely,
                    warnings = details.warnings.map(warningMapper::invoke)
                )
            }
        )
    }
}
