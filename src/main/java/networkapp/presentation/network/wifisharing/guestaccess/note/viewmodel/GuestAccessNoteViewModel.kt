/*
 * Keeps the note being edited. It starts from the saved-state argument, tracks each edit in
 * currentInput, and on validate() publishes the latest text through the single-use done event. In
 * use, text goes from the argument to the field, then back through onTextChanged, then out through
 * validate.
 */
package networkapp.presentation.network.wifisharing.guestaccess.note.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class GuestAccessNoteViewModel(
    override val savedStateHandle: SavedStateHandle,
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state, keyed by the @ViewModelArgument name if set, else by the property name
    private val note: String by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing or null entry throws. _currentInput reads note while it is being built, so a
        // handle without a "note" key fails when the model is constructed.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument " + property.name)
    }

    private val _currentInput = MutableLiveData(note)
    val currentInput: LiveData<String> = _currentInput

    private val _done = SingleLiveEvent<String>()
    val done: LiveData<String> = _done

    fun onTextChanged(input: String) {
        _currentInput.value = input
    }

    fun validate() {
        // Does nothing while currentInput holds null; an empty string is still published.
        currentInput.value?.let {
            _done.value = it
        }
    }
}
