/*
 * Immutable notification-settings state: three per-type subscription flags, a global enabled flag,
 * a box count, and the set of notification types the screen offers.
 */
package networkapp.presentation.notification.configuration.model

/**
 * As a data class, equality, hashCode and copy cover all six properties, and the Set cannot hold a
 * type twice.
 */
data class NotificationConfiguration(
    val isFirmwareUpdateSubscribed: Boolean,

    val isNewDeviceSubscribed: Boolean,

    val isPasswordResetSubscribed: Boolean,

    val areNotificationsEnabled: Boolean,

    val boxCount: Int,

    val availableNotifications: Set<AvailableNotification>,
) {
    /**
     * The notifications that have a switch on the screen.
     */
    enum class AvailableNotification {
        NEW_DEVICE,
        PASSWORD_RESET,
        FIRMWARE_UPDATE,
    }
}
