/*
 * Picker view model for the action screen shown once a device has been identified. Each validated
 * choice is sent to the analytics repository of AnalyticsDeviceUseCase as a click event.
 * setCurrentScreen tags a screen class with a fixed screen label. The picker takes no argument
 * (EmptyArgument).
 */
package networkapp.presentation.device.identify.action.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

class IdentifiedActionPickerViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase
) : PickerViewModel<EmptyArgument, IdentificationActionPickerChoice>(savedStateHandle) {

    /**
     * Logs the picked action for an identified device, then always returns true.
     */
    override fun onSingleValueValidated(value: IdentificationActionPickerChoice): Boolean {
        // YES is recorded as the edit click and NO as the nothing click. Each call passes a
        // one-element label array, and nothing else is done with the choice here.
        when (value) {
            IdentificationActionPickerChoice.YES -> {
                statsUseCase.repository.onClick(arrayOf("deviceIdentifiedEdit"))
            }

            IdentificationActionPickerChoice.NO -> {
                statsUseCase.repository.onClick(arrayOf("deviceIdentifiedNothing"))
            }
        }
        return true
    }

    /**
     * Tags the given screen class with the identified-action label. The array is spread into the
     * repository's vararg parameter.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("deviceIdentifiedAction"))
    }
}
