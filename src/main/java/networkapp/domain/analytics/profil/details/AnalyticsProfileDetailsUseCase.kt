package networkapp.domain.analytics.profil.details

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to Update user's profil in analytics
 *
 */
class AnalyticsProfileDetailsUseCase(
    val repository: AnalyticsRepositoryImpl
)
