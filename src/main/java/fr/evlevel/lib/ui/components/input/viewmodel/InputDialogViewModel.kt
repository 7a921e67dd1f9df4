/*
 * Holds the input dialog's state: the current text, whether it may be validated, and a one-shot
 * event that carries the text on validation. The initial text is read from the SavedStateHandle,
 * and validation is allowed only while the current text differs from it.
 */
package fr.evlevel.lib.ui.components.input.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class InputDialogViewModel(
    override val savedStateHandle: SavedStateHandle,
) : ViewModel(), ArgumentViewModel {

    @ViewModelArgument(ARG_INITIAL_TEXT)
    private val initialText: String? by object : ReadOnlyProperty<ArgumentViewModel, String?> {
        // The key is resolved and the handle read on every access, with nothing cached; a missing
        // key yields null.
        override fun getValue(thisRef: ArgumentViewModel, property: KProperty<*>): String? {
            // Saved state key: the annotation's non-empty name, else the property name
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            return savedStateHandle.get<Any>(name) as String?
        }
    }

    private val _validate = SingleLiveEvent<String>()
    val validate: LiveData<String> = _validate

    private val _canValidate = MutableLiveData<Boolean>()
    val canValidate: LiveData<Boolean> = _canValidate

    private var text: String

    init {
        text = initialText ?: ""
        // Elvis binds tighter than !=, so the text is compared with initialText, or "" when that
        // is null. This starts false. With initial "abc", typing "abd" enables the button and
        // going back to "abc" disables it.
        _canValidate.value = text != initialText ?: ""
    }

    fun onTextChanged(text: String) {
        this.text = text
        _canValidate.value = text != initialText ?: ""
    }

    fun onValidateButtonClicked() {
        _validate.value = text
    }

    companion object {
        const val ARG_INITIAL_TEXT = "initialText"
    }
}
