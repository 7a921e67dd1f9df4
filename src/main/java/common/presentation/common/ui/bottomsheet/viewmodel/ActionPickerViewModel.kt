/*
 * Holds the state of an action-picker bottom sheet for items of type T and turns taps into
 * one-shot close and action events. The configuration lives in actions, which onToggleDisplay
 * rewrites and onAction reads targets from. onClose and onAction both wait 200 ms in
 * viewModelScope before firing. Factory passes the configuration in at construction.
 */
package common.presentation.common.ui.bottomsheet.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActionPickerViewModel<T : Parcelable>(actions: ActionPickerUi<T>) : ViewModel() {
    private val _actions = MutableLiveData(actions)
    val actions: LiveData<ActionPickerUi<T>> = _actions

    private val _onClose = SingleLiveEvent<Unit>()
    val onClose: LiveData<Unit> = _onClose

    private val _onAction = SingleLiveEvent<ActionPickerResult<T>>()
    val onAction: LiveData<ActionPickerResult<T>> = _onAction

    fun onToggleDisplay(all: Boolean?) {
        val configuration = _actions.value ?: return
        // A null argument flips the current flag, while true or false forces it; for example,
        // showAllActions false with all=null gives true.
        val newShowAll = all ?: !configuration.showAllActions

        // Assigns only on a real change, so observers of actions are not notified for a no-op.
        if (configuration.showAllActions != newShowAll) {
            _actions.value = configuration.copy(showAllActions = newShowAll)
        }
    }

    fun onClose() {
        viewModelScope.launch {
            delay(200L)
            _onClose.call()
        }
    }

    fun onAction(actionType: Parcelable) {
        viewModelScope.launch {
            delay(200L)
            // Targets are read when the delay ends, not when the tap happened.
            _onAction.value = ActionPickerResult(_actions.value!!.targets, actionType)
        }
    }

    class Factory<T : Parcelable>(private val actions: ActionPickerUi<T>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <U : ViewModel> create(modelClass: Class<U>): U = ActionPickerViewModel(actions) as U
    }
}
