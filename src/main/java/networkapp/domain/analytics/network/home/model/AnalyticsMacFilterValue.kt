/*
 * Maps each MAC filter mode to the short string reported to analytics.
 */
package networkapp.domain.analytics.network.home.model

import common.domain.analytics.common.model.AnalyticsValue

/**
 * Each object's value comes from its constructor argument, for example Whitelist reports white.
 */
sealed class AnalyticsMacFilterValue(override val value: String) : AnalyticsValue {
    data object Whitelist : AnalyticsMacFilterValue("white")
    data object Blacklist : AnalyticsMacFilterValue("black")
    data object None : AnalyticsMacFilterValue("no")
}
