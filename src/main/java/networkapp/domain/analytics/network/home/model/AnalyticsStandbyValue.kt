/*
 * Maps each Wi-Fi standby mode to the short string reported to analytics.
 */
package networkapp.domain.analytics.network.home.model

import common.domain.analytics.common.model.AnalyticsValue

/**
 * The strings differ from the object names: Sleep reports suspend and Wifi reports wifi_off.
 */
sealed class AnalyticsStandbyValue(override val value: String) : AnalyticsValue {
    data object None : AnalyticsStandbyValue("none")
    data object Sleep : AnalyticsStandbyValue("suspend")
    data object Wifi : AnalyticsStandbyValue("wifi_off")
}
