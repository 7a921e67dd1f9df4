/*
 * Lets home network screens report the current screen to analytics by passing the screen class and
 * any path segments straight to the repository.
 */
package networkapp.domain.analytics.network.home

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.repository.AnalyticsRepository
import kotlin.reflect.KClass

class AnalyticsHomeNetworkUseCase(repository: AnalyticsRepositoryImpl) {

    /**
     * Stored under the interface type, so only its methods are reachable.
     */
    private val repository: AnalyticsRepository = repository

    fun setCurrentScreen(screenClass: KClass<out Any>, vararg path: String) = repository.setCurrentScreen(screenClass, *path)
}
