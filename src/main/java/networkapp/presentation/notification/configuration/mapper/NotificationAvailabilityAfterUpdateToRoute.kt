/*
 * Decides after a box update whether the notification configuration screen must close. It returns
 * Route.Quit while the box is still outdated, and null otherwise.
 */
package networkapp.presentation.notification.configuration.mapper

import common.domain.notification.model.PushNotificationAvailability

import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel.Route

class NotificationAvailabilityAfterUpdateToRoute : (PushNotificationAvailability) -> Route.Quit? {

    /**
     * There is no else branch, so a new availability subtype will not compile until it is handled
     * here.
     */
    override fun invoke(availability: PushNotificationAvailability): Route.Quit? = when (availability) {
        PushNotificationAvailability.Available -> null
        is PushNotificationAvailability.BoxOutdated -> Route.Quit
    }
}
