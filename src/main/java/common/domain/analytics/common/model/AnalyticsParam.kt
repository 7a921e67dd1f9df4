/*
 * Pairs a key with the string of an AnalyticsValue, which is read once at construction.
 */
package common.domain.analytics.common.model

class AnalyticsParam(val key: String, value: AnalyticsValue) {
    val value: String = value.value
}
