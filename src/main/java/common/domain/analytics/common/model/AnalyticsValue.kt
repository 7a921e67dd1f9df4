package common.domain.analytics.common.model

/**
 * Every implementation exposes its analytics content as a single String.
 */
interface AnalyticsValue {
    val value: String
}
