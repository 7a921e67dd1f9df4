/*
 * Holds the message shown in a bottom message and turns user actions into a MessageResult the view
 * can observe. Init posts initialMessage into message; each button, close or cancel handler then
 * pairs the current message with resultKey and an action. Until message has a value, the handlers
 * do nothing.
 */
package common.presentation.messaging.display.bottom.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.presentation.messaging.common.model.EmptyMessage
import common.presentation.messaging.common.model.MessageResult
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BottomMessageViewModel<T : Parcelable>(
    override val savedStateHandle: SavedStateHandle
) : ViewModel(),
    ArgumentViewModel {

    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    val resultKey: String? by ReadOnlyProperty<Any?, String?> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Returns null when nothing is stored under that name; the lambda runs on every read, so
        // changes to the saved state are seen.
        savedStateHandle.get<String>(argumentName)
    }

    /**
     * Subclasses with their own message type override this; because T is erased, the safe cast
     * checks only the Parcelable bound.
     */
    @Suppress("UNCHECKED_CAST")
    open val initialMessage: T = (EmptyMessage as? T)
        ?: throw Exception("getMessage not implemented for custom message type")

    private val _message = MutableLiveData<T>()
    val message: LiveData<T> = _message

    private val _result = MutableLiveData<MessageResult>()
    val result: LiveData<MessageResult> = _result

    open fun setCurrentScreen(screenClass: KClass<*>) {}

    open fun onDisplay() {}

    /**
     * Only this handler is open. For example, with a message shown and resultKey "k", a click
     * emits MessageResult(message, "k", PRIMARY).
     */
    open fun onPrimaryButtonClicked() {
        _message.value?.let { message ->
            _result.value = MessageResult(
                message = message,
                resultKey = resultKey,
                action = MessageResult.Action.PRIMARY
            )
        }
    }

    fun onSecondaryButtonClicked() {
        _message.value?.let { message ->
            _result.value = MessageResult(
                message = message,
                resultKey = resultKey,
                action = MessageResult.Action.SECONDARY
            )
        }
    }

    fun onCloseButtonClicked() {
        _message.value?.let { message ->
            _result.value = MessageResult(
                message = message,
                resultKey = resultKey,
                action = MessageResult.Action.CLOSE
            )
        }
    }

    fun onCancel() {
        _message.value?.let { message ->
            _result.value = MessageResult(
                message = message,
                resultKey = resultKey,
                action = MessageResult.Action.CANCEL
            )
        }
    }

    /**
     * Dispatchers.Main posts the assignment to run after construction ends, so a subclass's
     * overridden initialMessage is already initialized when it is read here.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            _message.value = initialMessage
        }
    }
}
