/*
 * Connects a remote message handler to an activity: attach starts a coroutine that builds a
 * receiver on the activity's lifecycle scope, registers it with the handler and keeps the returned
 * action callback, while received messages go to the message LiveData.
 */
package common.presentation.messaging.remote.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import common.presentation.messaging.common.model.RemoteMessage
import common.presentation.messaging.remote.model.RemoteMessageAction
import kotlinx.coroutines.launch
import networkapp.presentation.ext.messaging.InAppMessageReceiverImpl
import networkapp.presentation.ext.messaging.RemoteMessageHandlerImpl

class RemoteMessageViewModel(
    private val messageHandler: RemoteMessageHandlerImpl,
) : ViewModel() {
    /**
     * Stays null until the coroutine in attach has run subscribe, so callers must handle null.
     */
    var actionForwarding: ((String, RemoteMessageAction) -> Unit)? = null
    private val _message = MutableLiveData<RemoteMessage>()
    val message = _message

    fun attach(activity: AppCompatActivity) {
        viewModelScope.launch {
            // Incoming messages are published to _message; the returned callback forwards user actions back.
            val receiver = InAppMessageReceiverImpl(activity.lifecycleScope)
            // Both calls share one receiver instance.
            messageHandler.subscribeWhenReady(receiver, activity.lifecycle)
            actionForwarding = messageHandler.subscribe(this, receiver, _message::setValue)
        }
    }
}
