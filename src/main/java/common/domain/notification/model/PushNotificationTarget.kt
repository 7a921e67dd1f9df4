/*
 * Groups the subscribed types and push token with an endpoint that defaults to a fixed URL.
 */
package common.domain.notification.model

data class PushNotificationTarget(
    val subscriptions: List<PushNotificationType>,
    val pushToken: String,
    val apiUrl: String = "https://api.vendor.example/notifications/evlevel/connect"
)
