/*
 * Repeater backhaul types for analytics, each paired with its analytics string value.
 */
package networkapp.domain.analytics.home.repeater

enum class AnalyticsRepeaterBackhaulType(val value: String) {
    WIFI("wifi"),
    ETHERNET("ethernet"),
    MIXED("mix")
}
