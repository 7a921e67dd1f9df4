package networkapp.presentation.home.equipment.list.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.equipment.list.model.Route

/**
 * Mapper capable to transform a [Equipment] in [Route]
 *
 */
class EquipmentToRoute(val boxId: String) : (Equipment) -> Route {

    /**
     * Transform a [Equipment] in [Route]
     *
     * @param equipment The equipment to transform
     *
     * @return The route
     */
    override fun invoke(equipment: Equipment): Route =
        when (equipment) {
            is Equipment.Server -> Route.Details.Server(boxId, equipment)
            is Equipment.Player -> Route.Details.Player(boxId, equipment)
            is Equipment.Repeater -> Route.Details.Repeater(boxId, equipment)
            is Equipment.Camera -> Route.Details.Camera(boxId, equipment)
            is Equipment.Phone -> Route.Details.Phone(boxId, equipment)
        }
}
