/*
 * Drives the detail screen for one profile on one box. The box and profile ids come from saved
 * navigation state. Each load fetches the profile through the management use case, maps it to a
 * ProfileDetails snapshot, and publishes it in _profileDetails. Click handlers read that snapshot
 * and do nothing until one has arrived. Edits call the use case or its repository and then reload.
 * Polling collects a flow into the same snapshot. Navigation, warnings and duration prompts go out
 * as separate event streams, and analytics and review prompts are sent alongside user actions.
 */
package networkapp.presentation.profile.details.viewmodel

import android.util.Log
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

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import networkapp.domain.analytics.profil.details.AnalyticsProfileDetailsUseCase
import networkapp.domain.analytics.profil.model.AnalyticsConvertValue
import networkapp.domain.analytics.profil.model.AnalyticsDurationValue
import networkapp.domain.profile.model.Profile.NetworkControl.CustomDay
import networkapp.domain.profile.usecase.ProfileHolidaysUseCase
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.domain.profile.usecase.profileDetailsFlow
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.details.mapper.ProfileDetailsDomainToPresentation
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.details.model.ProfileDetailsRoute
import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class ProfileDetailsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ProfileManagementUseCase,
    private val holidaysUseCase: ProfileHolidaysUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val statsUseCase: AnalyticsProfileDetailsUseCase,
    iuc: ImageUseCase,
) : PollingViewModel(), ImageManagerViewModel {
    /**
     * Holds the last mapped snapshot. Both reloads and polling overwrite it, and onProfileDetails
     * reads its old holidays warning before replacing it.
     */
    private val _profileDetails = MutableLiveData<ProfileDetails>()
    val profileDetails: LiveData<ProfileDetails> = _profileDetails

    /**
     * Carries one route request per user action. Screens observe it to navigate.
     */
    private val _requestRoute = SingleLiveEvent<ProfileDetailsRoute>()
    val requestRoute: LiveData<ProfileDetailsRoute> = _requestRoute

    private val _editRequestStatus = MutableLiveData<RequestStatus>()
    val editRequestStatus: LiveData<RequestStatus> = _editRequestStatus

    // Navigation arguments, looked up by the ViewModelArgument name when set, else by the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lookup runs on every read because the delegate does not cache. Neither property
        // carries a ViewModelArgument annotation, so the keys fall back to "boxId" and
        // "profileId". A missing key throws instead of yielding null.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    private val profileId: Long by ReadOnlyProperty<ArgumentViewModel, Long> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<Long>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Carries the id of the pause that cannot be edited in its current mode. The screen can pass
     * it back to setSupportedPauseMode.
     */
    private val _showUnsupportedPauseWarning = SingleLiveEvent<Long>()
    val showUnsupportedPauseWarning: LiveData<Long> = _showUnsupportedPauseWarning

    private val _showHolidaysWarning = SingleLiveEvent<ProfileDetails.HolidaysWarning>()
    val showHolidaysWarning: LiveData<ProfileDetails.HolidaysWarning> = _showHolidaysWarning

    /**
     * Reading boxId here runs the saved-state lookup while the object is being built. A missing
     * box id therefore fails construction of the ViewModel.
     */
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _requestDuration = SingleLiveEvent<DurationPickerRequest>()
    val requestDuration: LiveData<DurationPickerRequest> = _requestDuration

    /**
     * The loading state is set before the first fetch is launched, so observers see loading until
     * fetchProfileDetails reaches setDone.
     */
    init {
        setLoading()
        viewModelScope.launch(errorHandler) { fetchProfileDetails(false) }
    }

    /**
     * Builds the mapper with a default profile image path and the pause-support check. It maps the
     * domain profile and hands it to onProfileDetails. If the fetch throws, setDone is skipped and
     * the exception goes to the launching coroutine's handler.
     */
    private suspend fun fetchProfileDetails(isRemote: Boolean) {
        val mapper = ProfileDetailsDomainToPresentation(
            "/resources/images/profile/profile_00.png",
            ProfileManagementUseCase.Companion::isPauseSupported,
        )
        onProfileDetails(
            mapper(useCase.getProfileDetails(boxId, profileId)),
            isRemote,
        )
        setDone()
    }

    /**
     * Restarts the same local fetch with the loading state set again, for example to retry after
     * an error.
     */
    fun loadData() {
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchProfileDetails(false)
        }
    }

    fun onCreatePauseClicked() {
        // Without a loaded snapshot the click is ignored. This also applies to onHolidaysClicked
        // and onPauseClicked.
        _profileDetails.value?.apply {
            _requestRoute.value = ProfileDetailsRoute.NewPause(holidaysEnabled)
        }
    }

    fun onDevicesClicked() {
        _requestRoute.value = ProfileDetailsRoute.Devices
    }

    fun onEditClicked() {
        _requestRoute.value = ProfileDetailsRoute.EditProfile
    }

    fun onEditDevicesClicked() {
        _requestRoute.value = ProfileDetailsRoute.EditDevices
    }

    fun onHolidaysClicked() {
        _profileDetails.value?.apply {
            // The five domain zones map one-to-one to presentation values and are sorted by
            // ProfileDetails.Holidays ordinal. The picker order therefore follows that enum's
            // declaration, not the set literal. The current holidays selection and the profile
            // name are sent with the choices.
            _requestRoute.value = ProfileDetailsRoute.PickHolidays(
                HolidaysChoices(
                    setOf(
                        CustomDay.ZONE_A,
                        CustomDay.ZONE_B,
                        CustomDay.ZONE_C,
                        CustomDay.CORSICA,
                        CustomDay.NONE,
                    ).map { choice ->
                        when (choice) {
                            CustomDay.ZONE_A -> ProfileDetails.Holidays.ZONE_A
                            CustomDay.ZONE_B -> ProfileDetails.Holidays.ZONE_B
                            CustomDay.ZONE_C -> ProfileDetails.Holidays.ZONE_C
                            CustomDay.CORSICA -> ProfileDetails.Holidays.CORSICA
                            CustomDay.NONE -> ProfileDetails.Holidays.NONE
                        }
                    }.sortedBy { it.ordinal },
                    holidays,
                    profile.name,
                ),
            )
        }
    }

    /**
     * A null choice, such as a dismissed picker, starts no request. Errors are reported through
     * _editRequestStatus instead of the screen's main status.
     */
    fun onHolidaysPicked(choice: ProfileDetails.Holidays?) {
        choice?.let {
            viewModelScope.launch(errorHandler(_editRequestStatus)) {
                setLoading(_editRequestStatus)
                useCase.repository.setProfileCustomDays(
                    boxId,
                    profileId,
                    setOf(
                        when (it) {
                            ProfileDetails.Holidays.ZONE_A -> CustomDay.ZONE_A
                            ProfileDetails.Holidays.ZONE_B -> CustomDay.ZONE_B
                            ProfileDetails.Holidays.ZONE_C -> CustomDay.ZONE_C
                            ProfileDetails.Holidays.CORSICA -> CustomDay.CORSICA
                            ProfileDetails.Holidays.NONE -> CustomDay.NONE
                        },
                    ),
                )
                // This reload is the only call that passes isRemote = true, so it is the only path
                // that can raise the holidays warning event.
                fetchProfileDetails(true)
                // Moves the edit status back to Idle after success, assigning only when the value
                // differs to avoid re-notifying observers.
                _editRequestStatus.apply { if (value != RequestStatus.Idle) value = RequestStatus.Idle }
            }
        }
    }

    fun onPauseClicked(pauseId: Long) {
        _profileDetails.value?.apply {
            // The pauseId must exist in the current pauses, because first throws
            // NoSuchElementException otherwise. An unsupported pause shows a warning instead of
            // opening the editor.
            if (pauses.first { it.id == pauseId }.isSupported) {
                _requestRoute.value = ProfileDetailsRoute.EditPause(
                    pauseId,
                    holidaysEnabled || pauses.first { it.id == pauseId }.holidays == true,
                )
            } else {
                _showUnsupportedPauseWarning.value = pauseId
            }
        }
    }

    private fun onPauseDurationSelected(duration: Int) {
        // The review prompt runs in its own coroutine with a silent handler, so its failures never
        // reach the screen. The analytics below do not wait for it.
        viewModelScope.launch(silentErrorHandler) {
            reviewUseCase.reviewRepository.apply {
                // Readiness is recomputed from the last review display and the request count
                // before the use case decides whether to show the prompt.
                setReadyToDisplay(ReviewUseCase.canDisplay(getLastInAppReviewDisplay(), getReviewRequestCount()))
            }
            reviewUseCase.showInAppReviewIfTriggered()
        }
        // The duration is in seconds: 3600 maps to Time1Hour and 0 to Unlimited. Any value outside
        // the four listed, such as 900, sends no analytics event.
        when (duration) {
            0 -> AnalyticsDurationValue.Unlimited
            3600 -> AnalyticsDurationValue.Time1Hour
            1800 -> AnalyticsDurationValue.Time30Minutes
            7200 -> AnalyticsDurationValue.Time2Hours
            else -> null
        }?.let {
            statsUseCase.repository.onClick(
                arrayOf("profileDetails", "manualPauseTime"),
                AnalyticsParam("duration", it),
            )
        }
    }

    /**
     * A warning event fires only for remote reloads with a non-null warning that differs from the
     * previous one. For example, null to X fires, but X to X does not.
     */
    private fun onProfileDetails(profile: ProfileDetails, isRemote: Boolean) {
        val previous = _profileDetails.value?.holidaysWarning
        _profileDetails.value = profile
        val current = profile.holidaysWarning
        if (current != null && isRemote && current != previous) {
            _showHolidaysWarning.value = current
        }
    }

    public override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope waits for the launched collector, so poll suspends until the flow
        // completes, fails past catch, or is cancelled.
        coroutineScope {
            launch {
                val mapper = ProfileDetailsDomainToPresentation(
                    "/resources/images/profile/profile_00.png",
                    ProfileManagementUseCase.Companion::isPauseSupported,
                )
                // Network failures go to the silent handler through retryWhenNetworkFail. Other
                // errors are logged and end this collection. Polled updates pass isRemote = false
                // and never raise the holidays warning.
                useCase.profileDetailsFlow(boxId, profileId, firstPolling)
                    .retryWhenNetworkFail { e, _ -> silentErrorHandler.handleException(coroutineContext, e) }
                    .catch { e -> Log.e("ProfileDetailsViewModel", "Polling Error: ${e.message}") }
                    .collect { profile ->
                        onProfileDetails(mapper(profile), false)
                    }
            }
        }
    }

    /**
     * Only records that the user declined converting an unsupported pause. No profile state
     * changes.
     */
    fun rejectSupportedPauseMode() {
        statsUseCase.repository.onClick(
            arrayOf("profileDetails", "unsupportedPlan"),
            AnalyticsParam("choice", AnalyticsConvertValue.Cancel),
        )
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        val repository = statsUseCase.repository
        repository.setCurrentScreen(screenClass, "profileDetails")
        repository.onDisplay(arrayOf("profileDetails"))
    }

    /**
     * No loading state is set here, so the reload replaces the snapshot without a loading phase.
     */
    fun setPauseEnabled(pauseId: Long, enabled: Boolean) {
        viewModelScope.launch(errorHandler) {
            useCase.repository.setPauseEnabled(profileId, pauseId, boxId, enabled)
            fetchProfileDetails(false)
        }
    }

    /**
     * The analytics event is sent only after the repair and the reload succeed. If either throws,
     * the remaining steps are skipped.
     */
    fun setSupportedPauseMode(pauseId: Long) {
        viewModelScope.launch(errorHandler(_editRequestStatus)) {
            setLoading(_editRequestStatus)
            useCase.repairProfilePauseMode(boxId, profileId, pauseId)
            fetchProfileDetails(false)
            setDone(_editRequestStatus)
            statsUseCase.repository.onClick(
                arrayOf("profileDetails", "unsupportedPlan"),
                AnalyticsParam("choice", AnalyticsConvertValue.Convert),
            )
        }
    }

    /**
     * The profileId parameter only selects which profile to toggle. The reload always fetches this
     * screen's own profile.
     */
    fun toggleProfile(profileId: Long = this.profileId, duration: Int? = null) {
        viewModelScope.launch(errorHandler) {
            // When the use case returns a profile, a duration prompt is emitted. A paused profile
            // asks for UNPAUSE, and any other state asks for PAUSE.
            useCase.toggleProfile(boxId, profileId, duration?.toLong())?.also { profile ->
                _requestDuration.value = DurationPickerRequest(
                    profile.id,
                    when (ProfileDomainToProfileState.invoke(profile)) {
                        is BasicProfile.State.Paused -> DurationPickerRequest.Mode.UNPAUSE
                        else -> DurationPickerRequest.Mode.PAUSE
                    },
                )
            }
            if (duration != null) {
                onPauseDurationSelected(duration)
            }
            // Polling is stopped before the local reload.
            stopPolling()
            fetchProfileDetails(false)
        }
    }
}
