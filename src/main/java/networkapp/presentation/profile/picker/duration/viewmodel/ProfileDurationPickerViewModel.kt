/*
 * View model for the duration picker. It reads the DurationPickerRequest passed under the
 * "duration" key from the SavedStateHandle and exposes it as initialArgument. It also configures
 * the picker to close on validation.
 */
package networkapp.presentation.profile.picker.duration.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@HiltViewModel
internal class ProfileDurationPickerViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<DurationPickerRequest, DurationPickerValue>(savedStateHandle) {

    // Reads the argument from the saved state, keyed by the @ViewModelArgument name or else the property name
    @ViewModelArgument("duration")
    override val initialArgument: DurationPickerRequest by ReadOnlyProperty<ArgumentViewModel, DurationPickerRequest> { _, property: KProperty<*> ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // With the annotation present, the lookup key is "duration". An absent or null entry
        // throws IllegalArgumentException, and the message names the property (initialArgument)
        // rather than the key. The delegate runs again on every read, so each access re-queries
        // the saved state.
        savedStateHandle.get<DurationPickerRequest>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Only closeBehavior is passed, so the other PickerSettings parameters keep their default
     * values.
     */
    override val settings: PickerSettings = PickerSettings(closeBehavior = PickerUi.CloseBehavior.OnValidate)
}
