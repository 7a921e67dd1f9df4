/*
 * Box variants whose strings are shorter than those in AnalyticsBoxModel.
 */
package common.domain.analytics.common.model

sealed class AnalyticsBoxTypeValue(override val value: String) : AnalyticsValue {
    data object Delta : AnalyticsBoxTypeValue("delta")
    /**
     * Mini gives "4k" and Revolution gives "revo", where AnalyticsBoxModel uses "mini4k" and
     * "revolution".
     */
    data object Mini : AnalyticsBoxTypeValue("4k")
    data object One : AnalyticsBoxTypeValue("one")
    data object Pop : AnalyticsBoxTypeValue("pop")
    data object Revolution : AnalyticsBoxTypeValue("revo")
    data object V9 : AnalyticsBoxTypeValue("ultra")
}
