package common.domain.notification.model

import common.domain.box.model.BoxModel

/**
 * A change of the box's reachability, named by the message's "event" key.
 */
data class BoxStatePushNotification(
    override val box: BoxModel,
    val boxCount: Int,
    val event: Event,
) : PushNotification {

    enum class Event {
        BOX_DETECTED,
        BOX_LOST,
        BOX_OFF,
    }
}
