/*
 * Backs the profile suggestion screen, where each button handler posts a one-shot
 * ProfileSuggestionResult on result for the screen to act on. Close and validate only post a
 * result. Dismiss first writes a dismissed flag into the current box's device settings and then
 * posts the same result as close. The boxId delegate runs its lookup on every read, so a missing
 * saved-state entry throws only when dismiss reads it.
 */
package networkapp.presentation.device.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.presentation.device.profile.model.ProfileSuggestionResult

class ProfileSuggestionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val deviceUseCase: DeviceManagementUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state, keyed by the ViewModelArgument name when set, else by the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argument = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
        // An empty argument name falls back to the property name, so an unannotated property is
        // looked up under "boxId".
        val key = argument?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _result = SingleLiveEvent<ProfileSuggestionResult>()
    /**
     * Observers get a read-only LiveData, so only this class can post results.
     */
    val result = _result as LiveData<ProfileSuggestionResult>

    fun onCloseButtonClicked() {
        // Unlike dismiss, close leaves the device settings unchanged, so the suggestion can be
        // offered again.
        _result.value = ProfileSuggestionResult.BLOCK_WITHOUT_PROFILE
    }

    fun onDismissButtonClicked() {
        // The dismissal is stored in this box's device settings before the suggestion is ignored,
        // so it is not offered again.
        deviceUseCase.deviceSettingsRepository.apply {
            // Each boxId read here repeats the saved-state lookup, and both repository calls are
            // keyed by that same id.
            getDeviceSettings(boxId)
                .copy(profileSuggestionDismissed = true)
                .update(getBoxPreferences(boxId))
        }

        _result.value = ProfileSuggestionResult.BLOCK_WITHOUT_PROFILE
    }

    fun onValidateButtonClicked() {
        _result.value = ProfileSuggestionResult.CREATE_NEW_PROFILE
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The screen is always reported under this fixed name, whatever class is passed in.
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceProfileSuggestion")
    }
}
