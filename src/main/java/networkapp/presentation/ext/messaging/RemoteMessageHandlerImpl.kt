package networkapp.presentation.ext.messaging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.RemoteMessageAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteMessageHandlerImpl {

    /**
     * Collects In App messages of the given message receiver in [scope] and
     * returns the receiver's message action handler.
     */
    fun subscribe(
        scope: CoroutineScope,
        messageReceiver: InAppMessageReceiverImpl,
        onMessage: (RemoteMessage) -> Unit
    ): (String, RemoteMessageAction) -> Unit = messageReceiver.run {
        // Launched rather than collected inline, so the action handler is returned at once;
        // collection lasts until scope is cancelled.
        scope.launch {
            messages.collect(onMessage)
        }
        ::onMessageAction
    }

    /**
     * Registers the message receiver as In App message display once the lifecycle is resumed.
     */
    fun subscribeWhenReady(messageReceiver: InAppMessageReceiverImpl, lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            /**
             * Remove the observer when destroyed.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                // Detaching here stops the lifecycle from keeping this observer and the receiver
                // it captures.
                lifecycle.removeObserver(this)
            }

            /**
             * Unset the display component of In App messaging when paused.
             */
            override fun onPause(owner: LifecycleOwner) {
                FirebaseInAppMessaging.getInstance().fiamDisplay = null
            }

            /**
             * Set the message receiver as display component of In App messaging.
             */
            override fun onResume(owner: LifecycleOwner) {
                // Runs on every resume, so the receiver is registered again each time the
                // lifecycle returns to the foreground.
                FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(messageReceiver)
            }
        })
    }
}
