package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater
import networkapp.domain.equipment.model.Repeater.Advice

/**
 * To Domain Mapper
 * Map from [Repeater] to repeater domain model [Advice].
 */
class RepeaterAdviceToDomainMapper : (Repeater) -> List<Advice> {
    override fun invoke(repeater: Repeater) = with(repeater.advice) {
        // Gives [TOO_CLOSE] when tooClose is true, otherwise an empty list.
        tooClose.takeIf { it }?.let { Advice.TOO_CLOSE }.let(::listOfNotNull)
    }
}
