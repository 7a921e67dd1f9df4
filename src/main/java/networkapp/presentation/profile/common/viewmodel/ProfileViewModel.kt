/*
 * Presents a box's profile list and lets the user pause or resume a profile. The list is loaded
 * once at creation and then refreshed by polling. Both paths map domain profiles with the same
 * default icon and support check, publish the result to a state flow, and switch the view to idle.
 * A toggle either raises a one-shot duration picker request or, when the use case returns nothing,
 * reloads the list. The box id comes from saved state and is used by the image manager and by
 * every fetch, poll and toggle.
 */
package networkapp.presentation.profile.common.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.list.mapper.ProfileListDomainToPresentation
import networkapp.presentation.profile.list.model.Profile

class ProfileViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ProfileManagementUseCase,
    iuc: ImageUseCase
) : PollingViewModel(), ImageManagerViewModel {
    // Read from the saved state, keyed by the @ViewModelArgument name when set, else by the property name
    internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every access, so each read of boxId looks it up in saved state
        // again. An absent value throws.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * This is built during construction and reads boxId at once, so a missing argument makes
     * creating the view model fail.
     */
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    /**
     * A single live event, so a picker request goes to observers once instead of being replayed.
     */
    private val _requestDuration = SingleLiveEvent<DurationPickerRequest>()
    val requestDuration: LiveData<DurationPickerRequest> = _requestDuration

    /**
     * Null until the first list arrives, so observers can tell a list that has not loaded from an
     * empty one.
     */
    private val _profilesChannel = MutableStateFlow<List<Profile>?>(null)
    val profilesChannel: StateFlow<List<Profile>?> = _profilesChannel.asStateFlow()

    /**
     * Loading is set before the fetch starts and stays until onProfiles sets idle.
     */
    init {
        setLoading()
        fetchProfiles()
    }

    /**
     * Fetch and poll both call this, so either one can end the loading state.
     */
    private suspend fun onProfiles(list: List<Profile>) {
        _profilesChannel.emit(list)
        setIdle()
    }


    fun fetchProfiles() {
        viewModelScope.launch(errorHandler) {
            val defaultIcon = "/resources/images/profile/profile_00.png"

            val mapper = ProfileListDomainToPresentation(
                defaultIcon,
                ProfileManagementUseCase.Companion::isProfileSupported
            )
            val profile = useCase.getProfiles(boxId, emptyMap())

            onProfiles(mapper.invoke(profile))

            // This runs only after the list has been published and the view set to idle.
            setDone()
        }
    }

    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            val defaultIcon = "/resources/images/profile/profile_00.png"

            val mapper = ProfileListDomainToPresentation(
                defaultIcon,
                ProfileManagementUseCase.Companion::isProfileSupported
            )

            // Each emission is mapped and published as it arrives. Failures passed to
            // retryWhenNetworkFail go to the silent handler. Anything that reaches catch is only
            // logged, so poll returns normally instead of throwing.
            useCase.profilesFlow(
                firstPolling,
                boxId
            ).map { profiles ->
                mapper.invoke(profiles)
            }.onEach { profiles ->
                onProfiles(profiles)
            }.retryWhenNetworkFail { throwable, _ ->
                silentErrorHandler.handleException(
                    this@coroutineScope.coroutineContext,
                    throwable
                )
            }.catch { throwable ->
                Log.e(
                    "ProfileViewModel",
                    "Polling Error: ${throwable.message}"
                )
            }.collect()
        }
    }


    fun toggleProfile(profileId: Long, duration: Long?) {
        viewModelScope.launch(errorHandler) {
            val response = useCase.toggleProfile(boxId, profileId, duration)
            if (response != null) {
                // A response whose state maps to Paused asks the picker to UNPAUSE. Every other
                // state, for example an active profile, asks it to PAUSE.
                _requestDuration.value = DurationPickerRequest(
                    response.id,
                    when (ProfileDomainToProfileState(response)) {
                        is BasicProfile.State.Paused -> DurationPickerRequest.Mode.UNPAUSE
                        else -> DurationPickerRequest.Mode.PAUSE
                    }
                )
            } else {
                // A null response raises no picker and reloads the whole list from the box
                // instead.
                fetchProfiles()
            }
        }
    }

}
