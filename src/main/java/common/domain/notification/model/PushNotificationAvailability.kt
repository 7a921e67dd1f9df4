/*
 * Push notifications are either available, or the box is outdated, and BoxOutdated then carries
 * that box and the minimum API version it needs.
 */
package common.domain.notification.model

import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxModel

sealed interface PushNotificationAvailability {
    data object Available : PushNotificationAvailability

    class BoxOutdated(val box: BoxModel, val minApiVersion: ApiVersion) : PushNotificationAvailability
}
