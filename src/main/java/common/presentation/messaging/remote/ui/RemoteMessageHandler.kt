/*
 * Filters remote messages down to enrollment messages and passes each converted one to an
 * overridable hook.
 */
package common.presentation.messaging.remote.ui

import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.EnrollmentMessage

abstract class RemoteMessageHandler {
    open fun onEnrollmentMessage(message: EnrollmentMessage) {}

    fun onMessage(remoteMessage: RemoteMessage) {
        remoteMessage.toEnrollmentMessage()?.let(::onEnrollmentMessage)
    }
}

internal fun RemoteMessage.toEnrollmentMessage(): EnrollmentMessage? {
    // For example, id "enrollment_x" converts, while "promo_x" yields null, so onEnrollmentMessage
    // is not called; a null message label becomes an empty desc.
    if (!id.startsWith("enrollment_")) {
        return null
    }

    val labels = labels

    return EnrollmentMessage(
        id = id,
        title = labels.title,
        desc = labels.message ?: "",
        action = EnrollmentMessage.Action(
            text = primaryAction.text,
            url = primaryAction.url
        )
    )
}
