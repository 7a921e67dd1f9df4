/*
 * Produces a new Equipment.Server whose nested details carry an updated connected-device count. It
 * rebuilds each level in turn: Equipment.Server, then its Server payload, then that payload's
 * Details. A null payload or null details stays null, so no count is stored when there are no
 * details to hold it.
 */
package networkapp.presentation.home.details.server.details.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.details.model.Server

/**
 * Rebuilds the server with a new connected-device count and copies every other field unchanged.
 */
object ServerConfigurationUpdateMapper : (Equipment.Server, Int) -> Equipment.Server {

    /**
     * hasConnectedDevices is derived from the new count, not copied: a count of 3 gives true, and
     * 0 or any negative number gives false.
     */
    override fun invoke(config: Equipment.Server, connectedDevices: Int): Equipment.Server =
        with(config) {
            // Every field is passed by hand. A field added to any of these classes must also be
            // added here, or it either fails to compile or falls back to its default instead of
            // being copied.
            Equipment.Server(
                id = id,
                status = status,
                payload = payload?.let { server ->
                    Server(
                        model = server.model,
                        details = server.details?.let { details ->
                            Server.Details(
                                status = details.status,
                                firmwareVersion = details.firmwareVersion,
                                serial = details.serial,
                                mac = details.mac,
                                ipv4 = details.ipv4,
                                ipv6 = details.ipv6,
                                uptimeInMs = details.uptimeInMs,
                                expansions = details.expansions,
                                displaySettings = details.displaySettings,
                                connectedDevices = connectedDevices,
                                hasConnectedDevices = connectedDevices > 0,
                                storage = details.storage,
                                canRemoteShutdown = details.canRemoteShutdown,
                                warnings = details.warnings,
                            )
                        },
                    )
                },
                isChangelogSupported = isChangelogSupported,
            )
        }
}
