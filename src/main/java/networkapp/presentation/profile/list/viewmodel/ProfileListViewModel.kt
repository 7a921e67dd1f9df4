/*
 * Holds the state of one box's profile list screen. It loads the profiles once with fetchProfiles
 * and keeps them current through poll. Both paths convert the domain profiles and pass them to
 * onProfiles, which publishes a ProfileList and updates analytics user properties. Navigation, the
 * duration picker and the unsupported-profile warning are sent as single events. selectProfile,
 * toggleProfile, setCurrentScreen and onEmptyButtonClicked all read the last published list. boxId
 * comes from the saved state, so it must be present before the image manager is built during
 * construction.
 */
package networkapp.presentation.profile.list.viewmodel

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.image.usecase.ImageUseCase
import common.domain.review.usecase.ReviewUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import networkapp.domain.analytics.profil.list.AnalyticsProfileListUseCase
import networkapp.domain.analytics.profil.model.AnalyticsConvertValue
import networkapp.domain.analytics.profil.model.AnalyticsDurationValue
import networkapp.domain.profile.model.Profile.NetworkControl.Rule
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.list.mapper.ProfileListDomainToPresentation
import networkapp.presentation.profile.list.mapper.ProfileToAnalytics
import networkapp.presentation.profile.list.model.Profile
import networkapp.presentation.profile.list.model.ProfileList

class ProfileListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val profileUseCase: ProfileManagementUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val statsUseCase: AnalyticsProfileListUseCase,
    imageUseCase: ImageUseCase,
) : PollingViewModel(), ImageManagerViewModel {

    /**
     * Holds the profile count at the last screen report. Null means nothing has been reported yet,
     * so setCurrentScreen reports once and then again only when the count changes.
     */
    private var lastProfileCount: Int? = null

    // Read from the saved state, using the ViewModelArgument name when one is given
    val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read of boxId. The imageManager initialiser reads it, so a
        // missing argument makes construction throw.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Tracks only the repair request in setSupportedProfileMode. It is separate from the
     * screen-wide loading state set by setLoading and setDone.
     */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    @VisibleForTesting
    internal val _profileList = MutableLiveData<ProfileList>()
    val profileList: LiveData<ProfileList> = _profileList

    /**
     * Navigation targets. _route is a SingleLiveEvent, so each route is handled once rather than
     * replayed to a new observer.
     */
    sealed interface Route {
        data object NewProfile : Route
        data class ProfileDetails(val profileId: Long) : Route
        data class ProfileDevices(val profileId: Long) : Route
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Carries the id of the selected profile when selectProfile finds it unsupported.
     */
    private val _showUnsupportedProfileWarning = SingleLiveEvent<Long>()
    val showUnsupportedProfileWarning: LiveData<Long> = _showUnsupportedProfileWarning

    /**
     * Image loading shares viewModelScope. Its errors go to silentErrorHandler rather than
     * errorHandler.
     */
    override val imageManager =
        ImageManager(
            viewModelScope,
            silentErrorHandler,
            boxId,
            imageUseCase,
        )

    /**
     * Emitted by toggleProfile whenever the toggle use case returns a profile. The mode asks to
     * unpause if that profile's state is Paused, otherwise to pause.
     */
    @VisibleForTesting
    internal val _requestDuration = SingleLiveEvent<DurationPickerRequest>()
    val requestDuration: LiveData<DurationPickerRequest> = _requestDuration

    /**
     * Loading is set before the first fetch. fetchProfiles clears it with setDone once the
     * profiles arrive.
     */
    init {
        setLoading()
        fetchProfiles()
    }

    /**
     * Starts the in-app review check in its own coroutine, then logs the chosen pause length. The
     * review check is launched even when the duration has no analytics value.
     */
    private fun onPauseDurationSelected(duration: Int) {

        viewModelScope.launch(silentErrorHandler) {
            reviewUseCase.reviewRepository.apply {
                setReadyToDisplay(ReviewUseCase.canDisplay(getLastInAppReviewDisplay(), getReviewRequestCount()))
            }
            reviewUseCase.showInAppReviewIfTriggered()
        }

        // Only four durations are logged. For example, 1800 seconds maps to Time30Minutes and 0
        // maps to Unlimited. A value such as 2700 returns here, so no click event is sent.
        val durationValue = when (duration) {
            0 -> AnalyticsDurationValue.Unlimited
            30 * 60 -> AnalyticsDurationValue.Time30Minutes
            60 * 60 -> AnalyticsDurationValue.Time1Hour
            2 * 60 * 60 -> AnalyticsDurationValue.Time2Hours
            else -> return
        }
        statsUseCase.repository.onClick(
            arrayOf("profileList", "manualPauseTime"),
            AnalyticsParam("duration", durationValue),
        )
    }

    /**
     * A null list is ignored entirely, including setDone. oldProfiles is captured before the list
     * is replaced, so the analytics comparison is against the previous data. On the first call
     * that previous data is null, so the user properties are always sent.
     */
    private suspend fun onProfiles(profiles: List<Profile>?) {
        profiles ?: return

        // Asked on every update, so a change in the box's filter mode reaches the list's
        // isSupported flag.
        val isDefaultProfileSupported = profileUseCase.isDefaultFilterModeSupported(boxId)
        val oldProfiles = _profileList.value?.profiles
        ProfileList(profiles, isDefaultProfileSupported)
            .takeIf { it != _profileList.value }
            ?.let { _profileList.value = it }
        setDone()

        val oldAnalyticsProfiles = oldProfiles?.map(ProfileToAnalytics())
        val currentAnalyticsProfiles = profiles.let { it.map(ProfileToAnalytics()) }
        if (oldAnalyticsProfiles != currentAnalyticsProfiles) {
            val numberOfProfiles = currentAnalyticsProfiles.count()
            statsUseCase.repository.setUserProperty(numberOfProfiles, "number_profil")

            statsUseCase.repository.setUserProperty(
                when {
                    // Rule pauses take precedence over manual pauses. A profile with no override
                    // and nextChange of 120 gives "rule_pause", even if another profile is
                    // manually DENIED. Only overrides with DENIED and none of the first case give
                    // "manual_pause".
                    currentAnalyticsProfiles.any {
                        (!it.override && it.nextChange > 0) || (it.override && it.currentMode == Rule.ALLOWED)
                    } -> "rule_pause"
                    currentAnalyticsProfiles.any { it.override && it.currentMode == Rule.DENIED } -> "manual_pause"
                    else -> "no_pause"
                },
                "profile_pause_type",
            )
        }
    }

    /**
     * Marks a profile as changing so the UI can show progress on it. The matching entry is copied
     * with isChanging set to true and all other entries are kept as they are. isSupported comes
     * from the current value, so nothing happens before a first list exists. A null profiles
     * argument yields an empty list.
     */
    private fun setProfileAsLoading(
        profiles: List<Profile>?,
        profileId: Long,
    ) {
        _profileList.value
            ?.let { profileList ->
                ProfileList(
                    profiles = profiles?.map { profile ->
                        if (profile.profile.id != profileId) return@map profile
                        Profile(
                            profile =
                            BasicProfile(
                                id = profile.profile.id,
                                name = profile.profile.name,
                                icon = profile.profile.icon,
                                state = profile.profile.state,
                                nextEventDate = profile.profile.nextEventDate,
                                isChanging = true,
                            ),
                            isSupported = profile.isSupported,
                            devices = profile.devices,
                        )
                    }.orEmpty(),
                    isSupported = profileList.isSupported,
                )
            }
            .takeIf { it != _profileList.value }
            ?.let { _profileList.value = it }
    }

    /**
     * Runs a one-off load whose errors go to errorHandler, unlike polling. The converter gets the
     * default image path and the support predicate; poll builds an identical one.
     */
    fun fetchProfiles() {
        viewModelScope.launch(errorHandler) {
            val converter = ProfileListDomainToPresentation(
                "/resources/images/profile/profile_00.png",
                ProfileManagementUseCase.Companion::isProfileSupported,
            )
            val profiles = converter(profileUseCase.getProfiles(boxId))
            onProfiles(profiles)
            setDone()
        }
    }

    fun onCreateProfileClicked() {
        _route.value = Route.NewProfile
    }

    /**
     * If the box supports the default filter mode, this simply opens profile creation. Otherwise
     * it sets the box's parental control to allowed. It then re-runs onProfiles on the profiles
     * captured before launching, so only the support flag is refreshed.
     */
    fun onEmptyButtonClicked() {
        val profileList = _profileList.value ?: return
        if (profileList.isSupported) {
            _route.value = Route.NewProfile
        } else {
            val profiles = profileList.profiles
            viewModelScope.launch(errorHandler) {
                setLoading()

                profileUseCase.apply {
                    repository
                        .api(boxId)
                        .setParentalControlConfiguration(
                            ParentalControlConfiguration(ParentalControlConfiguration.Mode.allowed),
                        )
                        .exec()
                }

                onProfiles(profiles)

                statsUseCase.repository.onClick(arrayOf("profileList", "incompatibleDefault"))
            }
        }
    }

    fun onProfileDeviceClicked(profileId: Long) {
        _route.value = Route.ProfileDevices(profileId)
    }

    /**
     * Collects the profile flow until the polling coroutine is cancelled. Each network failure is
     * reported to silentErrorHandler by the retry operator. Errors that get past the retry are
     * only logged, and the flow then completes, which ends this poll.
     */
    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            val converter = ProfileListDomainToPresentation(
                "/resources/images/profile/profile_00.png",
                ProfileManagementUseCase.Companion::isProfileSupported,
            )
            profileUseCase.profilesFlow(firstPolling, boxId)
                .map { converter(it) }
                .onEach { onProfiles(it) }
                .retryWhenNetworkFail { cause, _ -> silentErrorHandler.handleException(coroutineContext, cause) }
                .catch {
                    Log.e("ProfileViewModel", "Polling Error: ${it.message}")
                }
                .collect()
        }
    }

    /**
     * Records only the user's cancel choice on the unsupported-profile dialog; no request is made.
     */
    fun rejectSupportedProfileMode() {
        statsUseCase.repository.onClick(
            arrayOf("profileList", "unsupportedWeb"),
            AnalyticsParam("choice", AnalyticsConvertValue.Cancel),
        )
    }

    /**
     * An id not present in the current list is ignored. Unsupported profiles raise the warning
     * instead of navigating.
     */
    fun selectProfile(id: Long) {
        val profile = profileList.value?.profiles?.firstOrNull { it.profile.id == id } ?: return
        if (profile.isSupported) {
            _route.value = Route.ProfileDetails(id)
        } else {
            _showUnsupportedProfileWarning.value = id
        }
    }

    /**
     * Reports only when the count differs from the last report. For example, counts of 0, then 2,
     * then 2 give "profileListEmpty", then "profileList" with a display event, then nothing.
     * Nothing is sent before a list is loaded.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        val profiles = _profileList.value?.profiles ?: return
        val profileCount = profiles.size
        if (lastProfileCount == null || profileCount != lastProfileCount) {
            if (profiles.isEmpty()) {
                statsUseCase.repository.setCurrentScreen(screenClass, "profileListEmpty")
            } else {
                statsUseCase.repository.apply {
                    setCurrentScreen(screenClass, "profileList")
                    onDisplay(arrayOf("profileList"))
                }
            }

            lastProfileCount = profileCount
        }
    }

    /**
     * Polling is stopped before the repair. fetchProfiles launches its own coroutine, so
     * _actionStatus becomes done without waiting for the reload to finish.
     */
    fun setSupportedProfileMode(profileId: Long) {
        viewModelScope.launch(errorHandler(_actionStatus)) {
            stopPolling()
            _actionStatus.setLoading()
            profileUseCase.repairProfileFilterMode(boxId, profileId)
            fetchProfiles()
            _actionStatus.setDone()

            statsUseCase.repository.onClick(
                arrayOf("profileList", "unsupportedWeb"),
                AnalyticsParam("choice", AnalyticsConvertValue.Convert),
            )
        }
    }

    /**
     * Polling stops first so a poll result cannot overwrite the loading marker. The marker is set
     * when a pause duration is given or the profile is currently Paused. For example, a null
     * duration on an active profile shows no marker.
     */
    fun toggleProfile(
        durationSeconds: Int?,
        profileId: Long,
    ) {
        viewModelScope.launch(errorHandler) {
            stopPolling()
            val profile = profileList.value?.profiles?.find { it.profile.id == profileId }?.profile

            if (durationSeconds != null || profile?.state is BasicProfile.State.Paused) {
                setProfileAsLoading(profiles = profileList.value?.profiles, profileId = profileId)
            }
            profileUseCase.toggleProfile(boxId, profileId, durationSeconds?.toLong())
                ?.let { profile ->
                    val mode = if (ProfileDomainToProfileState(profile) is BasicProfile.State.Paused) {
                        DurationPickerRequest.Mode.UNPAUSE
                    } else {
                        DurationPickerRequest.Mode.PAUSE
                    }
                    _requestDuration.value = DurationPickerRequest(profile.id, mode)
                }

            // The duration analytics and review prompt run only when a duration was chosen. The
            // list is then reloaded, which clears the isChanging marker with fresh data.
            durationSeconds?.let { onPauseDurationSelected(it) }
            fetchProfiles()
        }
    }
}
