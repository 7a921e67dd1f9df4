package networkapp.domain.analytics.setup.repeater

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to manage repeaters analytics
 *
 */
class AnalyticsSetupRepeaterUseCase(
    val repository: AnalyticsRepositoryImpl
)
