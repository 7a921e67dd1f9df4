/*
 * Turns any value into an AnalyticsValue through its toString().
 */
package common.domain.analytics.common.model

class AnalyticsBasicValue(value: Any?) : AnalyticsValue {
    /**
     * A null value becomes an empty string.
     */
    override val value: String = value?.toString() ?: ""
}
