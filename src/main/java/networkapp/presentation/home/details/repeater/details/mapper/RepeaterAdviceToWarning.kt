/*
 * Picks the details-screen warning for a domain repeater advice by its type: TOO_CLOSE gives
 * TooClose and LOW_RANGE gives LowRange.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterAdviceToWarning : (DomainRepeater.Advice) -> Repeater.Warning {

    override fun invoke(advice: DomainRepeater.Advice): Repeater.Warning {
        // With no else branch, any new advice type must get a branch here before this code
        // compiles.
        return when (advice.type) {
            DomainRepeater.Advice.Type.TOO_CLOSE -> Repeater.Warning.TooClose
            DomainRepeater.Advice.Type.LOW_RANGE -> Repeater.Warning.LowRange
        }
    }
}
