/*
 * Lists the notification kinds, each with the string reported as its analytics value. The strings
 * differ from the object names: FirmwareUpdate reports server, and PasswordReset reports admin.
 */
package networkapp.domain.analytics.notification.model

import common.domain.analytics.common.model.AnalyticsValue

sealed class AnalyticsNotificationValue(override val value: String) : AnalyticsValue {
    data object FirmwareUpdate : AnalyticsNotificationValue("server")
    data object LanHost : AnalyticsNotificationValue("device")
    data object None : AnalyticsNotificationValue("none")
    data object PasswordReset : AnalyticsNotificationValue("admin")
}
