/*
 * Records repeater flags as analytics user properties.
 */
package networkapp.domain.analytics.home.repeater

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.model.AnalyticsBooleanValue

class AnalyticsRepeaterUseCase(
    val repository: AnalyticsRepositoryImpl
) {
    fun setHasLedEnabledRepeaters(value: Boolean) = setBoolean(value, "has_repeater_led_enabled")

    fun setHasTooCloseRepeaters(value: Boolean) = setBoolean(value, "has_repeater_too_close")

    fun setHasAbandonedRepeater(value: Boolean) = setBoolean(value, "has_repeater_abandoned")

    /**
     * Converts the Boolean to AnalyticsBooleanValue's value instead of passing it raw, so all
     * three flags share one encoding: true maps to True.value and false to False.value.
     */
    private fun setBoolean(value: Boolean, name: String) = repository.setUserProperty(
        (if (value) AnalyticsBooleanValue.True else AnalyticsBooleanValue.False).value, name
    )
}
