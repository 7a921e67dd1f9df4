/*
 * Builds the UI model of a player station from its domain form. It links the player to a gateway
 * chosen from the UI gateways passed in at construction, and maps its access point, player details
 * and TV app type. It also picks a local network state from the remote control IP.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.home.details.player.details.mapper.PlayerToPresentation
import networkapp.presentation.common.model.Equipment as EquipmentUi

class PlayerEquipmentToPresentation(private val gateways: List<EquipmentUi>) :
    (Equipment.Station.Player) -> EquipmentUi.Player {

    private val playerMapper = PlayerToPresentation()
    private val accessPointMapper = AccessPointDomainToPresentation()
    private val appTypeMapper = PlayerTvAppTypeToBrandAppType()
    override fun invoke(equipment: Equipment.Station.Player): EquipmentUi.Player {
        val accessPointDomain = equipment.accessPoint
        // Picks the gateway whose id equals the access point uid; the gateway is null when the
        // player has no access point or when no gateway has that id.
        val gateway = gateways.find { it.id == accessPointDomain?.uid }
        val accessPoint = accessPointDomain?.let(accessPointMapper::invoke)

        // If host is available, use a fallback scheme
        val localNetworkState = equipment.remoteControl.ip?.let {
            EquipmentUi.Player.LocalNetworkState.Fallback(it)
        } ?: EquipmentUi.Player.LocalNetworkState.Offline

        val status = EquipmentStatusDomainToPresentation()(equipment.state)
        val player = playerMapper(equipment.payload)
        val appType = appTypeMapper(equipment.tvAppType)
        val isTvAppAvailable = equipment.isTvAppAvailable
        val isTvAppSupported = equipment.isTvAppSupported
        return EquipmentUi.Player(
            equipment.id,
            status,
            player,
            isTvAppAvailable,
            isTvAppSupported,
            equipment.remoteControl.isAvailable,
            appType,
            gateway,
            accessPoint,
            localNetworkState,
        )
    }
}
