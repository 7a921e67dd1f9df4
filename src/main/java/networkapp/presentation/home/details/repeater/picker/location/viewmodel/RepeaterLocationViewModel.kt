/*
 * Drives the repeater location picker, where picking a RepeaterLocation either ends the picker or
 * opens a custom-room dialog. A validated Room returns true and closes with 500L. AddCustom
 * returns false and fires showCustomRoomDialog instead. The name typed in that dialog comes back
 * through onCustomResult, which publishes it on customResult and then closes. Screen reports go
 * through the analytics use case's repository.
 */
package networkapp.presentation.home.details.repeater.picker.location.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import networkapp.presentation.home.details.repeater.picker.location.model.RepeaterLocation

class RepeaterLocationViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRepeaterUseCase,
) : PickerViewModel<CurrentLocation, RepeaterLocation>(savedStateHandle) {
    // Read from the saved state under the ViewModelArgument name, falling back to the property name
    override val initialArgument: CurrentLocation by ReadOnlyProperty<ArgumentViewModel, CurrentLocation> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A repeater without a name has no current location: an empty name, which the mapper skips.
        this.savedStateHandle.get<CurrentLocation>(argumentName) ?: CurrentLocation("")
    }

    /**
     * Closing is Delegated, so the view model ends the picker itself through the close calls in
     * onCustomResult and in the Room branch.
     */
    override val settings: PickerSettings = PickerSettings(closeBehavior = PickerUi.CloseBehavior.Delegated)

    /**
     * Each mutable event stays private and is exposed to observers only as a read-only LiveData
     * getter.
     */
    private val _showCustomRoomDialog = SingleLiveEvent<Unit>()
    val showCustomRoomDialog: LiveData<Unit> get() = _showCustomRoomDialog
    private val _customResult = SingleLiveEvent<PickerResult<RepeaterLocation>>()
    val customResult: LiveData<PickerResult<RepeaterLocation>> get() = _customResult

    /**
     * The free-text name is wrapped as a Room, so a custom entry reaches customResult observers as
     * a single-value result, just like a listed room. The value is set before close(null), so it
     * is already published when the picker closes.
     */
    fun onCustomResult(customName: String) {
        _customResult.value = PickerResult.Single(RepeaterLocation.Room(customName))
        close(null)
    }

    /**
     * AddCustom does not call close, so the picker stays open until onCustomResult delivers the
     * typed name.
     */
    override fun onSingleValueValidated(value: RepeaterLocation) = when (value) {
        is RepeaterLocation.Room -> true.also { close(500L) }
        RepeaterLocation.AddCustom ->
            false.also {
                _showCustomRoomDialog.call()
            }
    }

    /**
     * The screen is reported under the fixed label repeaterLocation, whichever screenClass is
     * passed.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>){
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterLocation")
    }
}
