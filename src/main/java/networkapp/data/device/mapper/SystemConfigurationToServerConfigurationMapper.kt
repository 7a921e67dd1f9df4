/*
 * Builds the domain Server for a box from its system configuration and its connection status. The
 * info mapper supplies firmware, serial, MAC and model, and that model is reused as the Server's
 * own model. The box uid becomes the Server's id, and capabilities are derived from the
 * configuration alone. Details combine uptime, present expansions, up/down state and both IP
 * addresses, and the other detail fields get fixed empty or unsupported values.
 */
package networkapp.data.device.mapper

import common.data.box.mapper.BoxCapabilitiesToDomain
import common.data.boxstore.entity.Box

import fr.evlevel.android.fbxosapi.api.entity.ConnectionStatus
import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration

import networkapp.domain.equipment.model.Server

class SystemConfigurationToServerConfigurationMapper : (Box, SystemConfiguration, ConnectionStatus) -> Server {

    internal val expansionMapper = ExpansionToDomainMapper
    internal val stateMapper = ConnectionStateToEquipmentStatusMapper
    val infoMapper = SystemConfigurationToServerInfoMapper()
    internal val capabilitiesMapper = BoxCapabilitiesToDomain()

    /**
     * A null expansions list yields an empty list rather than failing.
     */
    override fun invoke(box: Box, config: SystemConfiguration, status: ConnectionStatus): Server {

        // Only expansions physically present are reported
        val expansions = config.expansions?.filter { it.present }?.map(expansionMapper::invoke) ?: emptyList()
        // Any connection state other than up is reported as DOWN.
        val state = if (status.state == ConnectionStatus.State.up) Server.Status.UP else Server.Status.DOWN
        val info = infoMapper(box, config)

        // Arguments are positional, and the trailing two nulls, Storage.Unsupported, the empty
        // list and false are the same for every input.
        val details = Server.Details(
            config.uptimeVal.toLong(),
            expansions,
            state,
            status.ipv4,
            status.ipv6,
            null,
            null,
            Server.Details.Storage.Unsupported,
            emptyList(),
            false
        )

        return Server(
            box.uid,
            info.model,
            capabilitiesMapper(config),
            info,
            details,
        )
    }
}
