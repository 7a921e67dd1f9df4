package networkapp.domain.analytics.profil.model

import common.domain.analytics.common.model.AnalyticsValue

/**
 * Analytics Convert Value
 */
sealed class AnalyticsConvertValue(override val value: String) : AnalyticsValue {

    /**
     * Cancel - For analytics purposes only (Button Event)
     */
    data object Cancel : AnalyticsConvertValue("cancel")

    /**
     * Convert - For analytics purposes only (Button Event)
     */
    data object Convert : AnalyticsConvertValue("convert")

}
