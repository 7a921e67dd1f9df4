/*
 * Turns a domain station, either a camera or a player, into its presentation model, adding its
 * gateway and mapped access point. The gateway list is set at construction. Each sub-mapper is
 * created once and reused on every call.
 */
package networkapp.presentation.common.mapper

import common.presentation.pairing.authorization.mapper.BoxTypeToDomain

import networkapp.domain.equipment.model.Equipment.Station
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.player.details.mapper.PlayerToPresentation
import networkapp.presentation.home.rate.mapper.DownloadConnectivitySpeedToUi

class StationEquipmentToPresentation(gateways: ArrayList<Equipment>) : (Station) -> Equipment.Station {

    val gateways: List<Equipment> = gateways
    val statusMapper = BoxTypeToDomain()
    val playerMapper = PlayerToPresentation()
    val cameraMapper = DownloadConnectivitySpeedToUi(1)
    val accessPointMapper = AccessPointDomainToPresentation()

    override fun invoke(station: Station): Equipment.Station {
        val status = statusMapper(station.state)
        // The gateway is the first equipment whose id equals the uid of the station's access
        // point; with no match it is null.
        val gateway = gateways.firstOrNull { it.id == station.accessPoint?.uid }
        val accessPoint = station.accessPoint?.let(accessPointMapper)
        // Only the payload mapper differs by kind: cameraMapper for cameras, playerMapper for
        // players. Status, gateway and access point are shared.
        return when (station) {
            is Station.Camera -> Equipment.Camera(station.id, status, cameraMapper(station.payload), station.isLiveFeedAppAvailable, gateway, accessPoint)
            is Station.Player -> Equipment.Player(station.id, status, playerMapper(station.payload), station.isTvAppAvailable, gateway, accessPoint)
        }
    }
}
