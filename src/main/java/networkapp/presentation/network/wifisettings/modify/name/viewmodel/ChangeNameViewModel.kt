/*
 * Holds the edit state of a Wi-Fi name screen. The starting name is read from the saved-state
 * arguments. Each text change replaces the current WifiName and recomputes whether validation is
 * allowed. validate sends the current text once through a single-fire event.
 */
package networkapp.presentation.network.wifisettings.modify.name.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.network.wifisettings.modify.name.model.WifiName

class ChangeNameViewModel(override val savedStateHandle: SavedStateHandle) : ViewModel(),
    ArgumentViewModel {

    // The key is the @ViewModelArgument name when set, otherwise the property name
    private val name: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Reading name when the initial input is built means a missing argument throws as soon as
        // the view model is created.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    private val _currentInput = MutableLiveData(WifiName(name = name, maxSize = 32))
    val currentInput: LiveData<WifiName> = _currentInput

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _done = SingleLiveEvent<String>()
    val done: LiveData<String> = _done

    fun onTextChanged(text: String) {
        // Keeps the existing maxSize and does nothing when no input value is set.
        _currentInput.value?.let { _currentInput.value = WifiName(text, it.maxSize) }
        // For example, with starting name "home", typing "home" or "" gives false, while "home2"
        // gives true.
        _canValidate.value = text != name && text.isNotEmpty()
    }

    fun validate() {
        // This local name hides the argument property. The method returns without emitting when
        // there is no input.
        val name = currentInput.value?.name ?: return
        _done.value = name
    }
}
