package networkapp.domain.analytics.profil.model

import common.domain.analytics.common.model.AnalyticsValue

/**
 * Analytics Duration Value
 */
sealed class AnalyticsDurationValue(override val value: String) : AnalyticsValue {

    /**
     * unlimited - For analytics purposes only (Button Event)
     */
    data object Unlimited : AnalyticsDurationValue("unlimited")

    /**
     * 1 hour - For analytics purposes only (Button Event)
     */
    data object Time1Hour : AnalyticsDurationValue("1h")

    /**
     * 2 hours - For analytics purposes only (Button Event)
     */
    data object Time2Hours : AnalyticsDurationValue("2h")

    /**
     * 30 minutes - For analytics purposes only (Button Event)
     */
    data object Time30Minutes : AnalyticsDurationValue("30min")
}
