package networkapp.domain.analytics.remote

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to manage Remote
 *
 */
class AnalyticsRemoteUseCase(
    val repository: AnalyticsRepositoryImpl
)
