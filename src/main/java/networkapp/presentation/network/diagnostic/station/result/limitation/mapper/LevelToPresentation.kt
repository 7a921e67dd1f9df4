/*
 * Converts a domain network usage level into the presentation level of the same name. LIMITED,
 * GOOD and EXCELLENT each map one to one.
 */
package networkapp.presentation.network.diagnostic.station.result.limitation.mapper

import networkapp.domain.network.model.NetworkUsage.Level as DomainLevel
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Level

/**
 * Implements Function1 so an instance can be called like a function, for example inside map.
 */
class LevelToPresentation : Function1<DomainLevel, Level> {

    override fun invoke(level: DomainLevel): Level {
        return when (level) {
            DomainLevel.LIMITED -> Level.LIMITED
            DomainLevel.GOOD -> Level.GOOD
            DomainLevel.EXCELLENT -> Level.EXCELLENT
        }
    }

}
