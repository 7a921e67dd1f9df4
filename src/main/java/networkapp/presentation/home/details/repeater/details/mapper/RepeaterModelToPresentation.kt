/*
 * Maps the domain repeater type to the presentation model one to one: POP to POP and UNKNOWN to
 * UNKNOWN. Any added domain type needs a new branch.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.domain.equipment.model.Repeater as DomainRepeater
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterModelToPresentation : (DomainRepeater.Type) -> Repeater.Model {

    override fun invoke(type: DomainRepeater.Type): Repeater.Model {
        return when (type) {
            DomainRepeater.Type.POP -> Repeater.Model.POP
            DomainRepeater.Type.UNKNOWN -> Repeater.Model.UNKNOWN
        }
    }
}
