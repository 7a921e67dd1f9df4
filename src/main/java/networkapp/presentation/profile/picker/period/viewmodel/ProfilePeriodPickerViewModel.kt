package networkapp.presentation.profile.picker.period.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.profile.common.model.ProfilePause

/**
 * Picker whose starting value is the ProfilePause passed in the saved state; it has no default to
 * fall back on.
 */import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class ProfilePeriodPickerViewModel(override val savedStateHandle: SavedStateHandle) :
    PickerViewModel<ProfilePause, PeriodPickerChoice>(savedStateHandle) {

    // Reads the argument from the saved state, keyed by the annotated name or the property name
    @ViewModelArgument("pause")
    override val initialArgument: ProfilePause by ReadOnlyProperty<ArgumentViewModel, ProfilePause> { _, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Fails fast when the key is absent or holds null, so the picker never opens without a
        // value.
        savedStateHandle.get<ProfilePause>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

}
