/*
 * Two fixed analytics values for the current theme, each exposing its string through
 * AnalyticsValue.value.
 */
package common.domain.analytics.application

import common.domain.analytics.common.model.AnalyticsValue

sealed class AnalyticsDayNightValue(override val value: String) : AnalyticsValue {
    data object NightMode : AnalyticsDayNightValue("dark")
    data object LightMode : AnalyticsDayNightValue("light")
}
