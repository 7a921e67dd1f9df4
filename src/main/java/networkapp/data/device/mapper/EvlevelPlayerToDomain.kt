/*
 * Builds a domain Player from an API player record. Only identity, name, type, reachability, MAC
 * address and API availability are filled; the other details are null and the profile is
 * Unsupported.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer

import networkapp.domain.equipment.model.Player

internal class EvlevelPlayerToDomain : (EvlevelPlayer) -> Player {

    private val typeMapper = PlayerToEquipmentTypeMapper()

    /**
     * The ID falls back to the hash of the first LAN browser ID. If both are missing, an
     * IllegalArgumentException is thrown.
     */
    override fun invoke(player: EvlevelPlayer) : Player = Player(
        id = player.id ?: player.lanGids?.firstOrNull()?.hashCode() ?: throw IllegalArgumentException("Missing player ID"),
        lanBrowserIds = player.lanGids,
        name = player.deviceName,
        type = typeMapper(player),
        status = when {
            // Reachable means CONNECTED, otherwise DISCONNECTED.
            player.reachable -> Player.Status.CONNECTED
            else -> Player.Status.DISCONNECTED
        },
        uptimeVal = null,
        serial = null,
        firmwareVersion = null,
        mac = player.mac,
        accessPoint = null,
        systemApiAvailable = player.apiAvailable,
        systemConfiguration = null,
        profile = Player.Profile.Unsupported
    )
}
