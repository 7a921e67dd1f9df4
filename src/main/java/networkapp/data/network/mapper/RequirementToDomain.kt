/*
 * Copies the bandwidth values of an API speed requirement into the domain requirement type.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.SpeedRequirements
import networkapp.domain.network.model.SpeedRequirements as DomainSpeedRequirements

object RequirementToDomain : (SpeedRequirements.Activities.Requirement) -> DomainSpeedRequirements.Requirement {

    /**
     * Arguments are passed by position, recommended first and required second, so reordering the
     * domain constructor's parameters would swap them.
     */
    override fun invoke(requirement: SpeedRequirements.Activities.Requirement): DomainSpeedRequirements.Requirement =
        DomainSpeedRequirements.Requirement(requirement.recommendedBw, requirement.requiredBw)
}
