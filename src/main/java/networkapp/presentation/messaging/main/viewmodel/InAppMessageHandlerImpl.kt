package networkapp.presentation.messaging.main.viewmodel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import common.presentation.messaging.main.model.InAppMessage
import common.presentation.messaging.main.viewmodel.InAppMessageHandler

/**
 * Registers a [MessageReceiverImpl] as the In-App Messaging display each time the activity resumes
 * and hands every message it receives to onMessage, until the calling coroutine is cancelled.
 */
class InAppMessageHandlerImpl : InAppMessageHandler {

    override suspend fun subscribe(activity: Activity, onMessage: (InAppMessage) -> Unit) {
        val owner = activity as ComponentActivity
        val messageReceiver = MessageReceiverImpl(owner.lifecycleScope)
        owner.lifecycle.addObserver(SubscribeWhenReadyObserver(messageReceiver, owner.lifecycle))
        messageReceiver.messages.collect(InAppMessageCollector(onMessage))
    }
}
