/*
 * Converts the repository's analytics mode back into the debug screen's mode, reversing
 * AnalyticsDebugModeToDomainMapper. For example, STRICT is shown as ERROR.
 */
package networkapp.presentation.more.debug.list.mapper

import common.domain.analytics.common.repository.AnalyticsRepository

import networkapp.presentation.more.debug.model.DebugAnalyticsMode

class AnalyticsDebugModeToUiMapper : (AnalyticsRepository.DebugMode) -> DebugAnalyticsMode {
    override fun invoke(debugMode: AnalyticsRepository.DebugMode): DebugAnalyticsMode {
        // The when has no else branch, so a new repository mode will not compile until it gets a
        // UI counterpart.
        return when (debugMode) {
            AnalyticsRepository.DebugMode.DISABLED -> DebugAnalyticsMode.NONE
            AnalyticsRepository.DebugMode.CONSOLE -> DebugAnalyticsMode.LOG
            AnalyticsRepository.DebugMode.STRICT -> DebugAnalyticsMode.ERROR
        }
    }
}
