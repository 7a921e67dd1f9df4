package networkapp.presentation.notification.configuration.model

/**
 * Being a data class, changing any flag or the count breaks equality.
 */
data class NotificationConfiguration(
    val isFirmwareUpdateSubscribed: Boolean,

    val isNewDeviceSubscribed: Boolean,

    val isPasswordResetSubscribed: Boolean,

    val areNotificationsEnabled: Boolean,

    val boxCount: Int,
)
