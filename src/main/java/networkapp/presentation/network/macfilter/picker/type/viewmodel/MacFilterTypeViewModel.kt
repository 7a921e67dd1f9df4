/*
 * Supplies a MacFilterType picker with its starting selection, read from the SavedStateHandle. The
 * delegated property works out its key from the annotation at each read and fails at once when no
 * value is stored, so the picker never starts without an initial type.
 */
package networkapp.presentation.network.macfilter.picker.type.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.network.common.model.MacFilterType

@HiltViewModel
class MacFilterTypeViewModel @Inject constructor(override val savedStateHandle: SavedStateHandle) :
    PickerViewModel<MacFilterType, MacFilterType>(savedStateHandle) {
    // Reads the argument from the saved state, under the name given by @ViewModelArgument or the property name
    @ViewModelArgument("initialType")
    override val initialArgument: MacFilterType by ReadOnlyProperty<ArgumentViewModel, MacFilterType> { _, property: KProperty<*> ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // With the annotation name "initialType", that key is looked up. A missing or null value
        // throws IllegalArgumentException, and its message names the Kotlin property
        // initialArgument rather than the key.
        requireNotNull(savedStateHandle.get<MacFilterType>(name)) { "Missing argument ${property.name}" }
    }
}
