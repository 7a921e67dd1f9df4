/*
 * Converts the domain equipment list into UI equipment, ordered as gateways, then stations, then
 * phones. Gateways are mapped first because the player and camera mappers are built with the
 * mapped gateways, which the player mapper searches by access point uid. Each station goes to the
 * camera or player mapper by its subtype. The last pass runs every equipment through the other
 * mapper, which returns null for anything but phones, so only phones survive the null filter.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.common.model.Equipment as EquipmentUi

/**
 * Map equipments to UI ones.
 *
 * NB : to change the display order of devices, just change the order of the concatenated lists
 */
class EquipmentsToPresentation : (List<Equipment>) -> List<EquipmentUi> {
    private val gatewayMapper = GatewayEquipmentToPresentation()
    private val otherMapper = OtherEquipmentToPresentation()
    override fun invoke(equipments: List<Equipment>): List<EquipmentUi> {
        val gateways = equipments
            .filterIsInstance<Equipment.Gateway>()
            .map(gatewayMapper::invoke)
        val playersEquipmentMapper = PlayerEquipmentToPresentation(gateways)
        val camerasEquipmentMapper = CameraEquipmentToPresentation(gateways)
        val players = equipments
            .filterIsInstance<Equipment.Station>()
            .map {
                val others = when (it) {
                    is Equipment.Station.Camera -> camerasEquipmentMapper.invoke(it)
                    is Equipment.Station.Player -> playersEquipmentMapper.invoke(it)
                }
                others
            }
        val others = equipments
            .map(otherMapper::invoke)
            .filterNotNull()

        // Place new devices here
        return gateways + players + others
    }
}
