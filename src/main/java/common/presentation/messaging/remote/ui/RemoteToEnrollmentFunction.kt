package common.presentation.messaging.remote.ui

import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.EnrollmentMessage
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class RemoteToEnrollmentFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<RemoteMessage, Unit> {

    override fun invoke(remoteMessage: RemoteMessage) {
        // The bound receiver must be a RemoteMessageHandler, or this cast throws.
        val remoteMessageHandler = receiver as RemoteMessageHandler

        remoteMessage.toEnrollmentMessage()?.let { message ->
            remoteMessageHandler.onEnrollmentMessage(message)

            return
        }
    }
}

internal fun RemoteMessage.toEnrollmentMessage(): EnrollmentMessage? {
    // Ids without the "enrollment_" prefix are dropped without any callback.
    if (!id.startsWith("enrollment_")) {
        return null
    }

    val labels = labels

    // A missing message label becomes an empty description; title and action are copied as they
    // are.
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
