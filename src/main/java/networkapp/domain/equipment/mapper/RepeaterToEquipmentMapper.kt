/*
 * Wraps a repeater as gateway repeater equipment. It uses the id as a string and keeps the
 * repeater as payload.
 */
package networkapp.domain.equipment.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Repeater

class RepeaterToEquipmentMapper : (Repeater) -> Equipment.Gateway.Repeater {

    /**
     * usageWarning is true only with at least one backhaul and any TOO_CLOSE advice. With no
     * backhaul it stays false.
     */
    override fun invoke(repeater: Repeater) =
            Equipment.Gateway.Repeater(
                    id = repeater.id.toString(),
                    state = RepeaterStatusToEquipmentState().invoke(repeater.status),
                    payload = repeater,
                    usageWarning = repeater.backhaul.any { backhaul -> repeater.advices.any { it.type == Repeater.Advice.Type.TOO_CLOSE } }
            )
}
