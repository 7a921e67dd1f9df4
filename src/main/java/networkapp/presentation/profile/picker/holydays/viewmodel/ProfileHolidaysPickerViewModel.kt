/*
 * Supplies the view model for the holidays picker, whose starting value comes from the
 * SavedStateHandle it is built with. A delegate reads that value from the handle each time
 * initialArgument is accessed, so no copy is kept on the view model.
 */
package networkapp.presentation.profile.picker.holydays.viewmodel

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices
import networkapp.presentation.profile.details.model.ProfileDetails

/**
 * The same handle is exposed as savedStateHandle and passed to PickerViewModel, so the delegate
 * reads from the handle the superclass was given.
 */
class ProfileHolidaysPickerViewModel(
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<HolidaysChoices, ProfileDetails.Holidays>(savedStateHandle) {
    // Reads the argument from the saved state, keyed by the annotated name or the property name
    @ViewModelArgument("holidays")
    override val initialArgument: HolidaysChoices by ReadOnlyProperty<ArgumentViewModel, HolidaysChoices> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // If the annotation's name is empty, the key falls back to the property name,
        // initialArgument. If nothing is stored under the key, any access throws instead of
        // returning null.
        savedStateHandle.get<HolidaysChoices>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
