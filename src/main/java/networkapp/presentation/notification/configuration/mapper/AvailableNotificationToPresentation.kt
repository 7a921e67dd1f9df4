/*
 * Maps a push notification type to the setting the user can toggle on the configuration screen, or
 * to null when the type has none.
 */
package networkapp.presentation.notification.configuration.mapper

import common.domain.notification.model.PushNotificationType

import networkapp.presentation.notification.configuration.model.NotificationConfiguration.AvailableNotification

class AvailableNotificationToPresentation : (PushNotificationType) -> AvailableNotification? {

    /**
     * Only three types map. Every other type yields null, so mapNotNull callers drop it.
     */
    override fun invoke(notification: PushNotificationType): AvailableNotification? = when (notification) {
        PushNotificationType.Box.LanHost -> AvailableNotification.NEW_DEVICE
        PushNotificationType.Box.PasswordReset -> AvailableNotification.PASSWORD_RESET
        PushNotificationType.Other.FirmwareUpdate -> AvailableNotification.FIRMWARE_UPDATE
        else -> null
    }
}
