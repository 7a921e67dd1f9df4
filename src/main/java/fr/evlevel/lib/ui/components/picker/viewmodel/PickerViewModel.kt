package fr.evlevel.lib.ui.components.picker.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.Picker
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Picker generic view model.
 *
 * An extension of this class is needed.
 *
 * @param ArgumentType type of the argument of the picker.
 * @param SelectionType the picker selected items type.
 * @param savedStateHandle handler to manage the state of the picker.
 */
abstract class PickerViewModel<ArgumentType : Parcelable, SelectionType : Parcelable>(
    override val savedStateHandle: SavedStateHandle
) : ViewModel(),
    ArgumentViewModel {

    companion object {
        /**
         * Delay in milliseconds before closing when an OnSelect behaviour asks for one.
         */
        const val CLOSE_DELAY = 500L
    }

    /**
     * Settings of the picker.
     */
    open val settings = PickerSettings()

    /**
     * Initial argument of the picker.
     */
    @Suppress("UNCHECKED_CAST")
    open val initialArgument: ArgumentType =
        EmptyArgument as? ArgumentType
            ?: throw Exception("Missing argument on non-empty-argument picker")

    private val _picker = MutableLiveData<Picker<ArgumentType, SelectionType>>()

    /**
     * Picker state.
     */
    val picker: LiveData<Picker<ArgumentType, SelectionType>> = _picker

    private val _result = SingleLiveEvent<PickerResult<SelectionType>>()

    /**
     * Picker result.
     */
    val result: LiveData<PickerResult<SelectionType>> = _result

    private val _onClose = SingleLiveEvent<Unit>()

    /**
     * Event dispatched when the picker is closed.
     */
    val onClose: LiveData<Unit> = _onClose

    init {
        // Dispatchers.Main posts the block rather than running it inline, so overridden settings
        // and initialArgument are read after subclass construction. Until then picker holds null
        // and selection calls do nothing.
        viewModelScope.launch(Dispatchers.Main) {
            // Initialize the state with the initial argument
            _picker.value = Picker(initialArgument, settings, null)
        }
    }

    /**
     * Ends the picking.
     * @param delayInMs if not null, delay before closing.
     */
    fun close(delayInMs: Long?) {
        viewModelScope.launch(Dispatchers.Main) {
            // A null delay closes on the next main-thread turn without waiting.
            delayInMs?.run { delay(this) }
            _onClose.call()
        }
    }

    /**
     * Called when the picker has been cancelled.
     */
    fun onCancel() {
        // Only emits the result. Closing is a separate event.
        _result.value = PickerResult.Cancelled()
    }

    /**
     * Called when the picker close button has been clicked.
     */
    fun onCloseButtonClicked() {
        // Closes without emitting any result.
        _onClose.call()
    }

    /**
     * Called with the items selected by default.
     */
    fun onDefaultSelection(defaultItems: ArrayList<PickerChoiceItem<SelectionType>>) {
        // Does nothing while the initial state is still unset.
        val currentPicker = _picker.value
        currentPicker?.let { current ->
            val newSelection =
                defaultItems.associateBy({ it.index }, { it.choice.value!! })
            current.copy(selectedItems = newSelection)
        }?.takeIf { it != currentPicker }?.let {
            _picker.value = it
        }
    }

    /**
     * Called when a single item is clicked.
     */
    fun onItemClicked(item: PickerChoiceItem<SelectionType>) {
        // Items with a null value are ignored.
        item.choice.value?.let { value ->
            _picker.value?.let { picker ->
                val updatedSelectedItems = picker.selectedItems.orEmpty().toMutableMap()
                // An already selected item stays selected
                if (updatedSelectedItems[item.index] == null) {
                    // Clears any previous choice so that at most one entry is kept.
                    settings.run { updatedSelectedItems.clear() }
                    updatedSelectedItems[item.index] = value
                }
                _picker.value = picker.copy(selectedItems = updatedSelectedItems)
            }
            // Validate picking on single choice
            if (_picker.value?.selectedItems.orEmpty().isNotEmpty()) {
                // Not user-triggered, so OnValidate applies nothing here and waits for an explicit
                // validation.
                validate(triggeredByUser = false)
            }
        }
    }

    /**
     * Applies the selected item of the picker according to the close behavior.
     * With CloseBehavior.OnValidate, the selection is only applied (and the picker closed)
     * when the validation has been triggered by the user.
     */
    fun validate(triggeredByUser: Boolean) {
        fun applySelection(model: PickerViewModel<ArgumentType, SelectionType>) {
            model.picker.value?.selectedItems?.run {
                // An empty selection emits no result.
                val selection = values.firstOrNull() ?: return@run
                val result = PickerResult.Single(selection)
                // A rejected value emits no result.
                if (model.onSingleValueValidated(selection)) {
                    model._result.value = result
                }
            }
        }

        // OnSelect still closes when the value was rejected.
        when (val closeBehavior = settings.closeBehavior) {
            is PickerUi.CloseBehavior.OnSelect -> {
                applySelection(this)
                close(closeBehavior.withDelay.run {
                    // With a delay, true gives 500 ms.
                    if (this) CLOSE_DELAY else null
                })
            }
            PickerUi.CloseBehavior.OnValidate ->
                if (triggeredByUser) {
                    applySelection(this)
                    close(null)
                }
            // Never closes here. Closing is left to the caller.
            PickerUi.CloseBehavior.Delegated ->
                applySelection(this)
        }
    }

    /**
     * Called when a single value has been validated.
     * @return true if the value can be used as the result.
     */
    open fun onSingleValueValidated(value: SelectionType): Boolean {
        // By default every value is accepted.
        return true
    }

}
