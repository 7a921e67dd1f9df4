/*
 * Converts the debug screen's analytics mode into the repository's mode: NONE to DISABLED, LOG to
 * CONSOLE, ERROR to STRICT. AnalyticsDebugModeToUiMapper does the exact reverse.
 */
package networkapp.presentation.more.debug.list.mapper

import common.domain.analytics.common.repository.AnalyticsRepository

import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class AnalyticsDebugModeToDomainMapper : (DebugAnalyticsMode) -> AnalyticsRepository.DebugMode {
    override fun invoke(debugMode: DebugAnalyticsMode): AnalyticsRepository.DebugMode {
        // The when has no else branch, so a new DebugAnalyticsMode entry will not compile until it
        // is mapped here.
        return when (debugMode) {
            DebugAnalyticsMode.NONE -> AnalyticsRepository.DebugMode.DISABLED
            DebugAnalyticsMode.LOG -> AnalyticsRepository.DebugMode.CONSOLE
            DebugAnalyticsMode.ERROR -> AnalyticsRepository.DebugMode.STRICT
        }
    }
}
