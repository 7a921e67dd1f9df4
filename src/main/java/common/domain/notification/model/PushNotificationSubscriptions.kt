/*
 * Lists the subscribed notification types with an optional server URL.
 */
package common.domain.notification.model

data class PushNotificationSubscriptions(
    val notifications: List<PushNotificationType>,
    val serverUrl: String?
)
