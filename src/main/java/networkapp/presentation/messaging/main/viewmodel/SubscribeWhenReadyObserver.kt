/*
 * Installs the message receiver as the display for Firebase in-app messaging whenever the
 * lifecycle resumes, and removes this observer from the given lifecycle on destroy. The other
 * lifecycle callbacks do nothing.
 */
package networkapp.presentation.messaging.main.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import com.google.firebase.inappmessaging.internal.Logging

class SubscribeWhenReadyObserver(
    private val messageReceiver: MessageReceiverImpl,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * This runs on every resume, so the receiver is assigned again each time the owner comes back
     * to the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Route Firebase in-app messages to our receiver instead of the default display
        FirebaseApp.getInstance()
            .get(FirebaseInAppMessaging::class.java)
            .apply { Logging.logi("Setting display event component") }
            .fiamDisplay = messageReceiver
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    /**
     * This removes the observer from the lifecycle passed to the constructor, so it only stops
     * further callbacks when that is the lifecycle being observed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }
}
