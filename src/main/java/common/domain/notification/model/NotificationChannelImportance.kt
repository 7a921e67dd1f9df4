package common.domain.notification.model

/**
 * Importance of a notification channel, as the platform's NotificationManager levels.
 */
enum class NotificationChannelImportance {
    LOW,
    MEDIUM,
    HIGH,
}
