/*
 * Holds an AnalyticsRepositoryImpl in a public property and defines no methods of its own.
 */
package common.domain.analytics.box.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsBoxUseCase(val repository: AnalyticsRepositoryImpl)
