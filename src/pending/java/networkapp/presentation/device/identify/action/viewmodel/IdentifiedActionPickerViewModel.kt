package networkapp.presentation.device.identify.action.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice

class IdentifiedActionPickerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase
) : PickerViewModel(savedStateHandle) {

    /**
     * Logs the picked action for an identified device, then always returns true. The cast throws
     * if the picker hands over any Parcelable other than an IdentificationActionPickerChoice.
     */
    override fun onSingleValueValidated(value: Parcelable): Boolean {
        when (value as IdentificationActionPickerChoice) {
            IdentificationActionPickerChoice.EDIT -> {
                statsUseCase.repository.onClick(arrayOf("deviceIdentifiedEdit"))
            }

            IdentificationActionPickerChoice.NOTHING -> {
                statsUseCase.repository.onClick(arrayOf("deviceIdentifiedNothing"))
            }
        }
        return true
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Uses a screen tag distinct from the not-identified picker's.
        statsUseCase.repository.setCurrentScreen(screenClass, arrayOf("deviceIdentifiedAction"))
    }
}
