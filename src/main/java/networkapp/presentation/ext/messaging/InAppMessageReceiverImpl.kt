/*
 * Acts as the display for SDK in-app messages without drawing them. Each message becomes a
 * RemoteMessage emitted on messages, and its SDK callbacks are stored in messageCache under the
 * message id. Later, onMessageAction runs OnMessageActionCoroutine, which reads that cache to
 * forward the UI's display, click or dismiss to the SDK.
 */
package networkapp.presentation.ext.messaging

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.RemoteMessageAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class InAppMessageReceiverImpl(private val lifecycleScope: LifecycleCoroutineScope) :
    FirebaseInAppMessagingDisplay {

    private val _messages = MutableSharedFlow<RemoteMessage>()
    val messages: SharedFlow<RemoteMessage> = _messages

    /* Association between the RemoteMessage (RemoteMessage.CID as key) and the SDK impl message callbacks */
    val messageCache = mutableMapOf<String, RemoteMessageCallbackHandler>()

    fun onMessageAction(messageId: String, action: RemoteMessageAction) {
        lifecycleScope.launch { OnMessageActionCoroutine(this@InAppMessageReceiverImpl, messageId, action)() }
    }

    override fun displayMessage(
        message: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        // The campaign name serves as the id, so a later message from the same campaign replaces
        // the earlier cache entry.
        val cid = message.campaignMetadata.campaignName
        val sdkAction = when (message) {
            is BannerMessage -> message.action
            is CardMessage -> message.primaryAction
            is ModalMessage -> message.action
            is ImageOnlyMessage -> message.action
            else -> null
        }
        // An empty URL is kept as null. A message kind without an action gives Action(null, null),
        // which the action mapper turns into an empty text and URL.
        val actionUrl = if (TextUtils.isEmpty(sdkAction?.actionUrl)) null else sdkAction?.actionUrl
        val cleanedAction = Action(actionUrl, sdkAction?.button)
        val data = message.data
        /* Check if the message is a test message */
        val isTest = data?.get("isTest").toBoolean()
        val remoteMessage = RemoteMessage(
            id = cid,
            labels = FirebaseInAppMessageToLabels(message),
            primaryAction = FirebaseMessageActionToAction(cleanedAction)
        )
        // The flow has no replay or buffer, so emit waits for the current collectors and drops the
        // message if there are none. The cache entry is written only after emit returns.
        lifecycleScope.launch {
            _messages.emit(remoteMessage)
            messageCache[remoteMessage.id] =
                RemoteMessageCallbackHandler(callbacks, cleanedAction, isTest)
        }
    }
}
