/*
 * Inverse of AnalyticsDebugModeToDomainMapper: DISABLED to NONE, CONSOLE to LOG and STRICT to
 * ERROR.
 */
package networkapp.presentation.more.debug.mapper

import common.domain.analytics.common.repository.AnalyticsRepository.DebugMode
import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class AnalyticsDebugModeToUiMapper : (DebugMode) -> DebugAnalyticsMode {

    /**
     * The when is exhaustive over DebugMode, so a new domain mode must be mapped here before this
     * compiles.
     */
    override fun invoke(debugMode: DebugMode): DebugAnalyticsMode = when (debugMode) {
        DebugMode.DISABLED -> DebugAnalyticsMode.NONE
        DebugMode.CONSOLE -> DebugAnalyticsMode.LOG
        DebugMode.STRICT -> DebugAnalyticsMode.ERROR
    }
}
