package networkapp.domain.analytics.home.main.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * Exposes the repository publicly, so callers reach it directly.
 */
class AnalyticsHomeUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
