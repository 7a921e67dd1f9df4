/*
 * Receives in-app messages from an optional handler, keeps the callbacks of the last accepted
 * message and forwards display and user events to them. attach starts the subscription in
 * viewModelScope; each message whose id passes canDisplay replaces the stored callbacks and
 * publishes its id. onDisplay and onUserAction do nothing until a message has been accepted.
 */
package common.presentation.messaging.main.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.presentation.messaging.display.common.model.InAppMessageDisplayAction
import common.presentation.messaging.main.model.InAppMessage
import kotlinx.coroutines.launch

abstract class InAppMessageViewModel(
    val messageHandler: InAppMessageHandler? = null,
) : ViewModel() {

    val _messageId = MutableLiveData<String>()

    val messageId: LiveData<String> = _messageId

    val _action = MutableLiveData<InAppMessageDisplayAction?>()

    val action: LiveData<InAppMessageDisplayAction?> = _action

    private var remoteCallbacks: InAppMessage.Callbacks? = null

    fun attach(activity: Activity) {
        viewModelScope.launch {
            // With a null handler nothing is subscribed, so no id is ever published.
            messageHandler?.subscribe(activity = activity) { message ->
                val messageId = message.id
                if (canDisplay(messageId)) {
                    // The callbacks are stored before the id is set, so an observer that reacts to
                    // the new id already reaches this message's callbacks.
                    remoteCallbacks = message.callbacks
                    _messageId.value = messageId
                }
            }
        }
    }

    open fun onDisplay() {
        remoteCallbacks?.onDisplayed?.invoke()
    }

    fun onUserAction(action: InAppMessageDisplayAction) {
        when (action) {
            InAppMessageDisplayAction.Dismiss -> remoteCallbacks?.onDismissed?.invoke()
            is InAppMessageDisplayAction.Primary -> remoteCallbacks?.onClicked?.invoke()
            // Error invokes no callback but is still emitted below like the other actions.
            InAppMessageDisplayAction.Error -> Unit
        }
        // Emit the action, then clear it so it is not replayed to new observers
        _action.value = action
        _action.value = null
    }

    abstract fun canDisplay(messageId: String): Boolean
}
