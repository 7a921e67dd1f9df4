package networkapp.domain.analytics.notification.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

/**
 * UseCase to manage Alerts
 *
 */
class AnalyticsNotificationUseCase(
    val repository: AnalyticsRepositoryImpl
)
