/*
 * Reports whether the app has locking by setting the "has_locking" analytics user property from
 * the Boolean.
 */
package common.domain.analytics.security

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.model.AnalyticsBooleanValue

class AnalyticsSecurityUseCase(val repository: AnalyticsRepositoryImpl) {

    fun setAppHasLocking(hasLocking: Boolean) {
        val boxLockingValue = if (hasLocking) {
            AnalyticsBooleanValue.True
        } else {
            AnalyticsBooleanValue.False
        }
        // The AnalyticsBooleanValue's value comes first and the property name second.
        repository.setUserProperty(boxLockingValue.value, "has_locking")
    }
}
