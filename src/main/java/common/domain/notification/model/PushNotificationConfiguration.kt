/*
 * Combines per-type subscription flags, the global enabled switch, the box count and an optional
 * server URL.
 */
package common.domain.notification.model

data class PushNotificationConfiguration(
    val subscriptions: Map<PushNotificationType, Boolean>,
    val areNotificationsEnabled: Boolean,
    val boxCount: Int,
    val serverUrl: String?
)
