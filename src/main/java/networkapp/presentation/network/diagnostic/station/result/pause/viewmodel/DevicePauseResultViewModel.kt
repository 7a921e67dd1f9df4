/*
 * Backs the device pause result screen of the station diagnostic. It reads the box id, profile id
 * and device from saved state, then loads the profile and publishes it with the device as a
 * DevicePauseResult. Clicks are turned into one-shot events: a confirmation request, a duration
 * picker request or a route. toggleProfile connects these steps. If the use case returns a
 * profile, a duration is requested, and the picker's choice comes back through onDurationSelected
 * into toggleProfile. A null result sends the StartDiagnostic route.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.onSingle

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.result.pause.model.DevicePauseResult
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue
import networkapp.presentation.profile.list.mapper.ProfileDomainToPresentation
import networkapp.presentation.profile.list.model.Profile

class DevicePauseResultViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val profileUseCase: ProfileManagementUseCase,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase,
) : RequestStatusViewModel(), ImageManagerViewModel {

    /**
     * Each read of these delegated properties looks up the saved state again. A missing key throws
     * IllegalArgumentException at the point of access.
     */
    val boxId: String by argument()
    private val profileId: Long by argument()
    val device: DiagnosticDevice by argument()

    /**
     * boxId is read here during construction, so the box id argument must already be in saved
     * state when the view model is built, or creation fails.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _devicePauseResult = MutableLiveData<DevicePauseResult>()
    val devicePauseResult: LiveData<DevicePauseResult> = _devicePauseResult

    private val _askConfirmation = SingleLiveEvent<Profile>()
    val askConfirmation: LiveData<Profile> = _askConfirmation

    private val _requestDuration = SingleLiveEvent<DurationPickerRequest>()
    val requestDuration: LiveData<DurationPickerRequest> = _requestDuration

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // Loading is flagged before the coroutine starts. setDone is reached only when fetching
        // and mapping both succeed; failures go to errorHandler instead.
        setLoading()
        viewModelScope.launch(errorHandler) {
            // The mapper gets a fixed image path and a predicate that returns true for every
            // input.
            val mapper = ProfileDomainToPresentation("/resources/images/profile/profile_00.png") { true }
            val profile = mapper(profileUseCase.getProfile(boxId, profileId))
            _devicePauseResult.value = DevicePauseResult(
                device = device,
                profile = profile,
            )
            setDone()
        }
    }

    /**
     * Reads a navigation argument from the saved state, keyed by the [ViewModelArgument]
     * name when set and not empty, otherwise by the property name.
     */
    private fun <T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // The cast to T is not checked here, so a value of the wrong type under the key fails
            // only where the property is used.
            @Suppress("UNCHECKED_CAST")
            (savedStateHandle.get<Any>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")) as T
        }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Every screen class reported from here is tagged with the same "diagDevicePause" label.
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDevicePause")
    }

    fun onStopPauseButtonClicked() {
        // Clicks that arrive before the profile has loaded, while the value is still null, are
        // ignored.
        _devicePauseResult.value?.let {
            _askConfirmation.value = it.profile
        }
    }

    fun onCancelButtonClicked() {
        _route.value = Route.Quit
    }

    /**
     * Toggles the profile pause; asks for a duration when the box returns the profile,
     * otherwise starts the diagnostic.
     */
    fun toggleProfile(duration: Long? = null) {
        viewModelScope.launch(errorHandler) {
            profileUseCase.toggleProfile(boxId, profileId, duration)?.let {
                // The mode comes from the state of the returned profile. A profile that is already
                // Paused asks for UNPAUSE; any other state asks for PAUSE.
                val mode = if (ProfileDomainToProfileState(it) is BasicProfile.State.Paused)
                    DurationPickerRequest.Mode.UNPAUSE
                else
                    DurationPickerRequest.Mode.PAUSE

                // The request carries the id of the returned profile, not profileId.
                _requestDuration.value = DurationPickerRequest(it.id, mode)
            } ?: run {
                // A null result from the use case means no further choice is needed, so the
                // diagnostic route is sent.
                startDiagnostic()
            }
        }
    }

    /**
     * The duration picker's choice toggles the pause for that duration; a cancelled picker does
     * nothing.
     */
    fun onDurationSelected(result: PickerResult<DurationPickerValue>) {
        // The picked duration is converted to Long and passed back into toggleProfile. If the use
        // case returns a profile again, the picker is requested again.
        result.onSingle { toggleProfile(it.duration.toLong()) }
    }

    private fun startDiagnostic() {
        _route.value = Route.StartDiagnostic(boxId, device)
    }

    /**
     * StartDiagnostic carries the box id and device that the next screen needs. Quit carries
     * nothing.
     */
    sealed interface Route {
        data object Quit : Route
        data class StartDiagnostic(
            val boxId: String,
            val device: DiagnosticDevice,
        ) : Route
    }
}
