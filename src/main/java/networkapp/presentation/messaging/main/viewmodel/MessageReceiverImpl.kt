/*
 * Acts as the Firebase in-app messaging display, publishing each incoming message as the app's own
 * InAppMessage on a shared flow instead of drawing it. For each message with a campaign name, it
 * picks the click action and wraps impression, click and dismiss reporting into callbacks.
 * Collectors receive these messages and invoke the callbacks to report back to Firebase.
 */
package networkapp.presentation.messaging.main.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage as FirebaseInAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage

import common.presentation.messaging.main.model.InAppMessage

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MessageReceiverImpl(
    private val lifecycleScope: LifecycleCoroutineScope
) : FirebaseInAppMessagingDisplay {

    /**
     * With no replay, a message emitted while nothing is collecting reaches no one and is not kept
     * for later collectors.
     */
    private val _messages = MutableSharedFlow<InAppMessage>()
    val messages: SharedFlow<InAppMessage> = _messages

    override fun displayMessage(
        message: FirebaseInAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        // A message without campaign metadata or a campaign name is skipped, so it is never
        // emitted and none of its callbacks are reported.
        message.campaignMetadata
            ?.campaignName
            ?.let { name ->

                // Messages without an action still get an empty one for click reporting
                val action = when (message) {
                    is BannerMessage -> message.action
                    is CardMessage -> message.primaryAction
                    is ModalMessage -> message.action
                    is ImageOnlyMessage -> message.action
                    else -> null
                } ?: Action.builder().build()

                // Reporting is deferred: these lambdas call into Firebase only when a consumer
                // invokes them, not when the message arrives.
                val detected: () -> Unit = {
                    (callbacks as DisplayCallbacksImpl).impressionDetected()
                }

                val messaged: () -> Unit = {
                    (callbacks as DisplayCallbacksImpl).messageClicked(action)
                }

                val dismissed: () -> Unit = {
                    (callbacks as DisplayCallbacksImpl)
                        .messageDismissed(
                            FirebaseInAppMessagingDisplayCallbacks
                            .InAppMessagingDismissType
                            .CLICK
                        )
                }

                val internalCallbacks = InAppMessage.Callbacks(detected, messaged, dismissed)

                // emit is a suspend call and displayMessage is not, so emitting runs in a
                // coroutine tied to the lifecycle scope and is cancelled with it.
                lifecycleScope.launch {
                    _messages.emit(InAppMessage(name, internalCallbacks))
                }
            }
    }
}
