/*
 * Turns a push notification availability into a route to the box update screen, or null when
 * notifications are already available. For an outdated box, it maps the box through the shared box
 * mapper and builds the target version from the minimum API version.
 */
package networkapp.presentation.notification.configuration.mapper

import common.domain.box.model.ApiVersion
import common.domain.notification.model.PushNotificationAvailability
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.update.auto.mapper.TargetApiVersionToPresentation
import common.presentation.update.auto.model.TargetApiVersion

import networkapp.presentation.notification.configuration.viewmodel.NotificationConfigurationViewModel.Route

class NotificationAvailabilityToRoute : (PushNotificationAvailability) -> Route.UpdateBox? {

    private val boxMapper = BoxModelToPresentation()
    private val apiVersionMapper = TargetApiVersionToPresentation()

    override fun invoke(availability: PushNotificationAvailability): Route.UpdateBox? = when (availability) {
        PushNotificationAvailability.Available -> null
        is PushNotificationAvailability.BoxOutdated -> {
            // Only the major and minor parts are read. For example, a minimum of 8.2 gives
            // TargetApiVersion(8, 2).
            val minApiVersion: ApiVersion = availability.minApiVersion
            Route.UpdateBox(
                box = boxMapper(availability.box),
                targetApiVersion = TargetApiVersion(minApiVersion.major, minApiVersion.minor)
            )
        }
    }
}
