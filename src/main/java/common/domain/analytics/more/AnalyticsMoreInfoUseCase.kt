/*
 * Holds an AnalyticsRepositoryImpl in a public property and defines no methods of its own.
 */
package common.domain.analytics.more

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsMoreInfoUseCase(val repository: AnalyticsRepositoryImpl)
