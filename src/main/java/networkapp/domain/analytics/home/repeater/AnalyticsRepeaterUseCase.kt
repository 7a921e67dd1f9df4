package networkapp.domain.analytics.home.repeater

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * Exposes the repository publicly, so callers reach it directly.
 */
class AnalyticsRepeaterUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
