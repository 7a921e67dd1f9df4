/*
 * Forwards one action reported by the UI to the SDK's display callbacks for a cached message,
 * which is looked up by id in the receiver's messageCache. Unknown ids and test campaigns are
 * skipped.
 */
package networkapp.presentation.ext.messaging

import android.util.Log
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import common.presentation.messaging.remote.model.RemoteMessageAction

class OnMessageActionCoroutine(
    private val impl: InAppMessageReceiverImpl,
    private val messageId: String,
    private val action: RemoteMessageAction
) {
    suspend operator fun invoke() {
        // An id with no cache entry, such as one whose message was never stored, ends the call
        // silently.
        val messageHandler = impl.messageCache[messageId] ?: return

        /* Do not trigger the flow if it's a test campaign */
        if (messageHandler.isTestMessage) {
            Log.w("InAppMessage", "--> Is a test campaign, not sending action")
            return
        }

        /* Trigger the SDK callbacks */
        val sdkCallbacks = messageHandler.sdkCallbacks
        // Each branch casts the stored callbacks to the SDK's DisplayCallbacksImpl. A click passes
        // the stored cleaned action, and a dismissal is always reported with the CLICK dismiss
        // type.
        when (action) {
            RemoteMessageAction.DISPLAY -> {
                (sdkCallbacks as DisplayCallbacksImpl).impressionDetected()
            }

            RemoteMessageAction.CLICK ->
                (sdkCallbacks as DisplayCallbacksImpl)
                    .messageClicked(messageHandler.sdkAction)

            RemoteMessageAction.DISMISS ->
                (sdkCallbacks as DisplayCallbacksImpl)
                    .messageDismissed(
                        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK
                    )
        }
    }
}
