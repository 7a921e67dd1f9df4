/*
 * Wraps an analytics repository as a public property and declares nothing else.
 */
package networkapp.domain.analytics.featured

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsNewFeatures(
    val repository: AnalyticsRepositoryImpl
) {
}
