/*
 * Builds the on-screen notification settings from the domain configuration. Each subscription flag
 * is read from the subscriptions map. The notifications offered are derived from the map's keys
 * through AvailableNotificationToPresentation.
 */
package networkapp.presentation.notification.configuration.mapper

import common.domain.notification.model.PushNotificationConfiguration
import common.domain.notification.model.PushNotificationType

import networkapp.presentation.notification.configuration.model.NotificationConfiguration

class NotificationConfigurationToPresentation : (PushNotificationConfiguration) -> NotificationConfiguration {

    private val availableNotificationMapper = AvailableNotificationToPresentation()

    override fun invoke(configuration: PushNotificationConfiguration): NotificationConfiguration {
        // Comparing with true means a type that is missing from the map, or set to false, reads as
        // unsubscribed. Keys with no screen setting are dropped. For example, keys LanHost plus an
        // unmapped type give {NEW_DEVICE}.
        return NotificationConfiguration(
            isFirmwareUpdateSubscribed = configuration.subscriptions[PushNotificationType.Other.FirmwareUpdate] == true,
            isNewDeviceSubscribed = configuration.subscriptions[PushNotificationType.Box.LanHost] == true,
            isPasswordResetSubscribed = configuration.subscriptions[PushNotificationType.Box.PasswordReset] == true,
            areNotificationsEnabled = configuration.areNotificationsEnabled,
            boxCount = configuration.boxCount,
            availableNotifications = configuration.subscriptions.keys
                .mapNotNull(availableNotificationMapper)
                .toSet()
        )
    }
}
