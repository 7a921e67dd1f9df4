/*
 * Function-reference object that treats its bound receiver as a RemoteMessageHandler and hands it
 * each remote message that converts to an enrollment message.
 */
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
    Function1<RemoteMessage, Any?> {

    override fun invoke(remoteMessage: RemoteMessage) {
        // A receiver that is not a RemoteMessageHandler makes this cast throw ClassCastException.
        val remoteMessageHandler = receiver as RemoteMessageHandler

        remoteMessage.toEnrollmentMessage()?.let { message ->
            remoteMessageHandler.onEnrollmentMessage(message)

            return
        }
    }
}
