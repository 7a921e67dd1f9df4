/*
 * Holds the current message and the latest user action as LiveData. onUserAction routes the action
 * to the message's callbacks, clears the message, then publishes the action.
 */
package common.presentation.messaging.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.presentation.messaging.common.model.Message
import common.presentation.messaging.common.model.MessageAction
import kotlin.reflect.KClass

abstract class MessageViewModel : ViewModel() {
    private val _message = MutableLiveData<Message?>()
    val message: MutableLiveData<Message?> = _message

    private val _action = MutableLiveData<MessageAction?>()
    val action: MutableLiveData<MessageAction?> = _action

    open fun setCurrentScreen(screenClass: KClass<out Any>) {}

    open fun onUserAction(action: MessageAction?) {
        // Callbacks run only when a message with callbacks is set; Error, other actions and null
        // trigger none.
        message.value?.callbacks?.let { callbacks ->
            when (action) {
                is MessageAction.Dismiss, is MessageAction.Close -> callbacks.onDismissed()
                is MessageAction.Primary -> callbacks.onClicked()
                is MessageAction.Error -> Unit
                else -> Unit
            }
        }
        _message.value = null
        // Observers active now receive the action, then null, so later observers never replay a
        // stale action.
        _action.value = action
        _action.value = null
    }
}
