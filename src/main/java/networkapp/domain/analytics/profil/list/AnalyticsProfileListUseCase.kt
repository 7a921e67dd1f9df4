package networkapp.domain.analytics.profil.list

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to Update user's profil in analytics
 *
 */
class AnalyticsProfileListUseCase(
    val repository: AnalyticsRepositoryImpl
)
