/*
 * Two singletons that supply the literal strings "true" and "false" as analytics values.
 */
package common.domain.analytics.common.model

sealed class AnalyticsBooleanValue(override val value: String) : AnalyticsValue {
    data object True : AnalyticsBooleanValue("true")
    data object False : AnalyticsBooleanValue("false")
}
