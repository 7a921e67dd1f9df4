package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer

import networkapp.domain.equipment.model.Player

internal class EvlevelPlayerToDomain : (EvlevelPlayer) -> Player {

    private val typeMapper = PlayerToEquipmentTypeMapper()

    override fun invoke(player: EvlevelPlayer) : Player = Player(
        id = player.id ?: player.lanGids?.firstOrNull()?.hashCode() ?: throw IllegalArgumentException("Missing player ID"),
        lanGids = player.lanGids,
        name = player.deviceName,
        model = typeMapper(player),
        status = when {
            player.reachable -> Player.Status.CONNECTED
            else -> Player.Status.DISCONNECTED
        },
        available = player.apiAvailable && player.reachable,
        reference = player.mac,
        profile = Player.Profile.Unsupported
    )
}
