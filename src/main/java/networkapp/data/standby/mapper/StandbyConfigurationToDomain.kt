/*
 * Turns the API standby configuration into the domain model and regroups its flat slot list into
 * one list per weekday.
 */
package networkapp.data.standby.mapper

import fr.evlevel.android.fbxosapi.api.entity.StandbyConfiguration

import networkapp.domain.standby.model.StandbyConfiguration as AppStandbyConfiguration

internal class StandbyConfigurationToDomain : (StandbyConfiguration) -> AppStandbyConfiguration {
    override fun invoke(config: StandbyConfiguration): AppStandbyConfiguration {
        val resolution = config.resolution
        // One slot list per day of the week
        val mappings = List(7) { mutableListOf<Boolean>() }
        // Index / resolution picks the day: with resolution 48, entries 0–47 go to day 0 and 48–95
        // to day 1, so mapping must hold at most 7 × resolution entries.
        config.mapping.forEachIndexed { index, enabled ->
            mappings[index / resolution].add(enabled)
        }
        return AppStandbyConfiguration(config.usePlanning, mappings, PlanningModeToDomain()(config.planningMode), resolution)
    }
}
