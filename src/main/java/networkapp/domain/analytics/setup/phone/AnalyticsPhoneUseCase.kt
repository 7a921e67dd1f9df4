package networkapp.domain.analytics.setup.phone

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to manage phone
 *
 */
class AnalyticsPhoneUseCase(
    val repository: AnalyticsRepositoryImpl
)
