package networkapp.presentation.device.identify.action.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

class NotIdentifiedActionPickerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase
) : PickerViewModel(savedStateHandle) {

    /**
     * Same flow as the identified picker, but EDIT is logged under a block event here rather than
     * an edit. Always returns true, and the cast throws on any other Parcelable.
     */
    override fun onSingleValueValidated(value: Parcelable): Boolean {
        when (value as IdentificationActionPickerChoice) {
            IdentificationActionPickerChoice.EDIT -> {
                statsUseCase.repository.onClick(arrayOf("deviceNotIdentifiedBlock"))
            }

            IdentificationActionPickerChoice.NOTHING -> {
                statsUseCase.repository.onClick(arrayOf("deviceNotIdentifiedNothing"))
            }
        }
        return true
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Screen tag kept distinct from the identified-device picker's.
        statsUseCase.repository.setCurrentScreen(screenClass, arrayOf("deviceNotIdentifiedAction"))
    }
}
