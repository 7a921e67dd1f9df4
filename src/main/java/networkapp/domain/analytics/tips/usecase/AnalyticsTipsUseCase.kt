/*
 * Wraps an AnalyticsRepositoryImpl in a public property and declares no methods.
 */
package networkapp.domain.analytics.tips.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsTipsUseCase(
    val repository: AnalyticsRepositoryImpl
)
