/*
 * Holds the duration picker's state for one screen; it reads the initial request from the saved
 * state handle under a named key and sets the picker to close on validate.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.viewmodel

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import javax.inject.Inject

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue

/**
 * Hilt injects the SavedStateHandle, which goes to the parent and is also exposed here so that the
 * argument delegate reads from the same handle.
 */
@HiltViewModel
class ProfileDurationPickerViewModel @Inject constructor(override val savedStateHandle: SavedStateHandle) :
    PickerViewModel<DurationPickerRequest, DurationPickerValue>(savedStateHandle) {

    // Read from the saved state under the annotated argument name, or the property name if none is set
    @ViewModelArgument("durationRequest")
    override val initialArgument: DurationPickerRequest by ReadOnlyProperty<ArgumentViewModel, DurationPickerRequest> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lookup runs on every read of initialArgument, not once; a missing or null entry
        // throws, and the message names the property, so a missing durationRequest key reports
        // initialArgument.
        savedStateHandle.get<DurationPickerRequest>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    override val settings = PickerSettings(closeBehavior = PickerUi.CloseBehavior.OnValidate)
}
