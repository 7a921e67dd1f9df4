package common.domain.notification.model

import common.domain.box.model.BoxModel

/**
 * A push message received for a box. [Type] holds the names that the message's "type" key carries.
 */
interface PushNotification {
    val box: BoxModel

    enum class Type {
        BOX_STATE,
        LanHost,
        PasswordChange,
    }
}
