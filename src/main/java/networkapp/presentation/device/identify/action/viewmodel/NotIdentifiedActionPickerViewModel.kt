/*
 * Counterpart of the identified picker, used for a device that is not identified. It offers the
 * same two choices and makes the same repository calls, but with its own event and screen labels.
 * Unlike the identified picker, YES is reported as a block click rather than an edit click.
 */
package networkapp.presentation.device.identify.action.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

class NotIdentifiedActionPickerViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase
) : PickerViewModel<EmptyArgument, IdentificationActionPickerChoice>(savedStateHandle) {

    /**
     * Same flow as the identified picker, but EDIT is logged under a block event here rather than
     * an edit. Always returns true.
     */
    override fun onSingleValueValidated(value: IdentificationActionPickerChoice): Boolean {
        // YES is recorded as deviceNotIdentifiedBlock and NO as deviceNotIdentifiedNothing.
        // Validation only logs the click, so the choice is not acted on in this method.
        when (value) {
            IdentificationActionPickerChoice.YES -> {
                statsUseCase.repository.onClick(arrayOf("deviceNotIdentifiedBlock"))
            }

            IdentificationActionPickerChoice.NO -> {
                statsUseCase.repository.onClick(arrayOf("deviceNotIdentifiedNothing"))
            }
        }
        return true
    }

    /**
     * Tags the screen with the not-identified-action label, spread into the repository's vararg
     * parameter.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("deviceNotIdentifiedAction"))
    }
}
