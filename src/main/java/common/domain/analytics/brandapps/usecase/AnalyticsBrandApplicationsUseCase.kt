/*
 * Holds an AnalyticsRepositoryImpl in a public property and defines no methods of its own.
 */
package common.domain.analytics.brandapps.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsBrandApplicationsUseCase(val repository: AnalyticsRepositoryImpl)
