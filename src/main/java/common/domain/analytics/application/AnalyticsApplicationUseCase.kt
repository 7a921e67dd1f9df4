/*
 * Holds an AnalyticsRepositoryImpl in a public property and defines no methods of its own.
 */
package common.domain.analytics.application

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsApplicationUseCase(val repository: AnalyticsRepositoryImpl)
