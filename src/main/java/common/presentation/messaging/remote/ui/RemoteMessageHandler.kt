package common.presentation.messaging.remote.ui

import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.EnrollmentMessage

/**
 * Subclasses override only the callbacks they need; by default enrollment messages are ignored.
 */
abstract class RemoteMessageHandler {
    open fun onEnrollmentMessage(message: EnrollmentMessage) {}

    fun onMessage(remoteMessage: RemoteMessage) {
        remoteMessage.toEnrollmentMessage()?.let(::onEnrollmentMessage)
    }
}
