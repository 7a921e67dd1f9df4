/*
 * Converts the debug screen's analytics mode to the repository's DebugMode, one to one: NONE to
 * DISABLED, LOG to CONSOLE and ERROR to STRICT.
 */
package networkapp.presentation.more.debug.mapper

import common.domain.analytics.common.repository.AnalyticsRepository.DebugMode
import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class AnalyticsDebugModeToDomainMapper : (DebugAnalyticsMode) -> DebugMode {

    /**
     * The when is exhaustive, so a new DebugAnalyticsMode value will not compile until it is
     * mapped here.
     */
    override fun invoke(debugMode: DebugAnalyticsMode): DebugMode = when (debugMode) {
        DebugAnalyticsMode.NONE -> DebugMode.DISABLED
        DebugAnalyticsMode.LOG -> DebugMode.CONSOLE
        DebugAnalyticsMode.ERROR -> DebugMode.STRICT
    }
}
