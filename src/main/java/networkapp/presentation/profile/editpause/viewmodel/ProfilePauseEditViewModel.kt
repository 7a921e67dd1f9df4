/*
 * Backs a screen that creates or edits one pause of a network profile. On creation it loads the
 * pause from the repository when a pauseId argument is present, or builds a default one otherwise,
 * and keeps that as both the editable state and the originalData snapshot. UI callbacks replace
 * the pauseEdit copy, and checkValidate compares it to the snapshot to drive canValidate.
 * SingleLiveEvent fields ask the view to show pickers, confirm deletion or close. validate
 * converts the state into a ProfilePauseUpdate and edits or creates it, while deletePause removes
 * the rule through the box API.
 */
package networkapp.presentation.profile.editpause.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.LongWrapper
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.profil.details.AnalyticsProfileDetailsUseCase
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfilePauseUpdate
import networkapp.domain.profile.usecase.ProfilePauseUseCase
import networkapp.presentation.profile.common.mapper.ProfilePauseDomainToPresentation
import networkapp.presentation.profile.common.model.ProfilePause
import networkapp.presentation.profile.details.model.TimePick
import networkapp.presentation.profile.editpause.mapper.ProfilePauseEditFromDomain
import networkapp.presentation.profile.editpause.model.ProfilePauseEdit
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

import java.util.concurrent.TimeUnit

class ProfilePauseEditViewModel internal constructor(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: ProfilePauseUseCase,
        private val statsUseCase: AnalyticsProfileDetailsUseCase
) : RequestStatusViewModel() {

    // Reads a saved state argument keyed by the @ViewModelArgument name, or the property name;
    // a missing value is only accepted for nullable properties
    private inline fun <reified T> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
            val key = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // The key is the annotation's non-empty argumentName, else the property name, so the
            // fields below use "boxId", "profileId", "pauseId" and "holidaysEnabled"; the delegate
            // re-reads the handle on every access.
            val value = savedStateHandle.get<T>(key)
            // `null !is T` is true only for a non-nullable T, so a missing pauseId yields null
            // while a missing boxId throws.
            if (value == null && null !is T) {
                throw IllegalArgumentException("Missing argument ${property.name}")
            }
            value as T
        }

    private val boxId: String by argument()
    private val profileId: Long by argument()
    /**
     * A null pauseId means a new pause is being created; it also selects the analytics screen name
     * and the edit-or-create path in validate.
     */
    private val pauseId: LongWrapper? by argument()
    private val holidaysEnabled: Boolean by argument()
    private val _pauseEdit = MutableLiveData<ProfilePauseEdit>()
    val pauseEdit: LiveData<ProfilePauseEdit> = _pauseEdit
    /**
     * Starts false and stays false until a pause has loaded and been changed.
     */
    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate
    private val _requestDeletePause = SingleLiveEvent<Unit>()
    val requestDeletePause: LiveData<Unit> = _requestDeletePause

    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    private val _showPeriodPicker = SingleLiveEvent<ProfilePause>()
    val showPeriodPicker: LiveData<ProfilePause> = _showPeriodPicker

    /**
     * Stays true for a new pause; an existing pause's flag replaces it and is sent back unchanged
     * in validate.
     */
    private var isPauseEnabled = true

    init {
        loadPause()
    }

    fun loadPause() {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // The default pause has id 0 and an empty name, so validate reports NameError.EMPTY
            // until the user types a name.
            val pause = if (pauseId == null) {
                ProfilePauseEdit(
                    ProfilePauseDomainToPresentation()(
                        networkapp.domain.profile.model.ProfilePause(
                            0L,
                            "",
                            ProfilePauseUseCase.DEFAULT_DAYS,
                            ProfilePauseUseCase.DEFAULT_START_TIME,
                            ProfilePauseUseCase.DEFAULT_END_TIME,
                            true,
                            Profile.NetworkControl.Rule.DENIED
                        )
                    ),
                    holidaysEnabled,
                    null
                )
            } else {
                // The delegated property can't be smart-cast, so the null check above is repeated
                // with !!.
                val pauseDomain = useCase.repository.getProfilePause(boxId, profileId, pauseId!!.value)
                isPauseEnabled = pauseDomain.isEnabled
                ProfilePauseEditFromDomain()(pauseDomain, holidaysEnabled)
            }
            // originalData must be set before _pauseEdit, because checkValidate reads originalData
            // once _pauseEdit holds a value.
            originalData = pause
            _pauseEdit.value = pause
            checkValidate()
            setDone()
        }
    }

    /**
     * Only read inside checkValidate, after _pauseEdit is non-null, by which point loadPause has
     * assigned it.
     */
    private lateinit var originalData: ProfilePauseEdit

    fun onDeleteClicked() {
        // Only asks the view to confirm; the removal itself happens in deletePause.
        _requestDeletePause.call()
    }

    fun setPauseName(name: String) {
        _pauseEdit.value = _pauseEdit.value?.let {
            it.copy(pause = it.pause.copy(name = name))
        } ?: return
        checkValidate()
    }

    fun onDayClicked(day: Int) {
        val pause = _pauseEdit.value ?: return
        val newPause = pause.pause
        val newDays = newPause.days.toMutableList()
        // Toggles the flag at that index; an index outside the days list throws.
        newDays[day] = newDays[day].not()
        _pauseEdit.value = pause.copy(pause = newPause.copy(days = newDays))
        checkValidate()
    }

    fun onHolidaysPeriodClicked() {
        _pauseEdit.value?.let {
            it.pause?.let { pause ->
                _showPeriodPicker.value = pause
            }
        }
    }

    private val _pickTime = SingleLiveEvent<TimePick>()
    val pickTime: LiveData<TimePick> = _pickTime
    fun onStartTimeClicked() {
        _pauseEdit.value?.let { pause ->
            _pickTime.value = TimePick(
                TimePick.Type.START,
                pause.pause.startTime
            )
        }
    }

    fun onEndTimeClicked() {
        _pauseEdit.value?.let { pause ->
            _pickTime.value = TimePick(
                TimePick.Type.END,
                pause.pause.endTime
            )
        }
    }

    fun setStartTime(hour: Int, minute: Int) {
        _pauseEdit.value?.let { pause ->
            _pauseEdit.value = pause.copy(
                pause = pause.pause.copy(startTime = roundTime(hour, minute))
            )
        }
        // Runs even when nothing has loaded; checkValidate then does nothing.
        checkValidate()
    }

    fun setEndTime(hour: Int, minute: Int) {
        _pauseEdit.value?.let { pause ->
            _pauseEdit.value = pause.copy(
                pause = pause.pause.copy(endTime = roundTime(hour, minute))
            )
        }
        checkValidate()
    }

    /**
     * Converts to seconds and rounds down to a multiple of TIME_RESOLUTION: for 13:47 and a
     * resolution of 900, 49620 seconds becomes 49500, giving 13:45.
     */
    fun roundTime(hours: Int, minutes: Int): ProfilePause.Time {
        val total = TimeUnit.HOURS.toSeconds(hours.toLong()) +
                TimeUnit.MINUTES.toSeconds(minutes.toLong())
        val rounded = total - total % ProfilePauseUseCase.TIME_RESOLUTION
        return ProfilePause.Time(
            TimeUnit.SECONDS.toHours(rounded).toInt(),
            TimeUnit.SECONDS.toMinutes(
                rounded % TimeUnit.HOURS.toSeconds(1)
            ).toInt()
        )
    }

    fun checkValidate() {
        _pauseEdit.value?.run {
            // isEmptyDays must be false as well, so clearing every day blocks validation even if
            // the state differs from the snapshot.
            _canValidate.value = originalData != this && !this.isEmptyDays
        }
    }

    fun validate() {
        var nameError: ProfilePauseEdit.NameError? = null
        if (_pauseEdit.value?.pause?.name.isNullOrEmpty()) {
            nameError = ProfilePauseEdit.NameError.EMPTY
        }

        // Stores or clears the error on the state so the view can show it; no request starts while
        // it is set.
        _pauseEdit.value?.let { _pauseEdit.value = it.copy(nameError = nameError) }

        if (nameError == null) {
            _pauseEdit.value?.let { pauseEdit ->
                viewModelScope.launch(errorHandler(_validateStatus)) {
                    setLoading(_validateStatus)
                    val isEnabled = isPauseEnabled
                    val pause = pauseEdit.pause
                    val name = pause.name
                    val holidays = pause.holidays
                    // When holidays is true every weekday is cleared, and the holidays flag is
                    // then written at index 7, replacing an eighth entry or appending one; with
                    // holidays null the list is sent unchanged.
                    val days = pause.days
                            .map { if (holidays == true) false else it }
                            .toMutableList().apply {
                                if (holidays != null) {
                                    if (size > 7) {
                                        this[7] = holidays
                                    } else {
                                        add(holidays)
                                    }
                                }
                            }
                    // Seconds since midnight, e.g. 08:30 gives 30600.
                    val startTime = TimeUnit.HOURS.toSeconds(pause.startTime.hours.toLong()) +
                            TimeUnit.MINUTES.toSeconds(pause.startTime.minutes.toLong())
                    val endTime = TimeUnit.HOURS.toSeconds(pause.endTime.hours.toLong()) +
                            TimeUnit.MINUTES.toSeconds(pause.endTime.minutes.toLong())
                    val newPause = ProfilePauseUpdate(
                        name = name,
                        days = days,
                        startSeconds = startTime,
                        endSeconds = endTime,
                        isEnabled = isEnabled
                    )
                    // Local copy so the null check below smart-casts.
                    val pauseId = pauseId

                    // If editProfilePause returns null, the else branch runs and the same data is
                    // created as a new pause.
                    if (pauseId != null && useCase.repository.editProfilePause(boxId, profileId, pauseId.value, newPause) != null) {
                        setDone(_validateStatus)
                        _done.call()
                        return@launch
                    } else {
                        useCase.repository.createProfilePause(boxId, profileId, newPause)
                    }
                    setDone(_validateStatus)
                    _done.call()
                }
            }
        }
    }

    /**
     * The screen name tells creation apart from editing by whether pauseId is present.
     */
    fun setCurrentScreen(screen: KClass<*>) {
        if (pauseId == null) {
            statsUseCase.repository.setCurrentScreen(screen, "profileAddBreak")
        } else {
            statsUseCase.repository.setCurrentScreen(screen, "profileEditBreak")
        }
    }

    /**
     * The state and validation are only updated when the choice changes the holidays flag.
     */
    fun onPeriodPickerChoice(choice: PeriodPickerChoice) {
            val pause = _pauseEdit.value ?: return

            // Maps the picker choice to the value stored in the pause's holidays field.
            val isPeriodEnabled = when (choice) {
                PeriodPickerChoice.NOT_HOLIDAYS -> false
                PeriodPickerChoice.HOLIDAYS -> true
            }

            if (pause.pause!!.holidays != isPeriodEnabled) {
                _pauseEdit.value = _pauseEdit.value?.copy(pause = pause.pause!!.copy(holidays = isPeriodEnabled))
                checkValidate()
            }

    }

    /**
     * The default id is pauseId!!, evaluated at call time; errors are reported through
     * _validateStatus and no loading state is set before the call.
     */
    fun deletePause(id: LongWrapper = pauseId!!) = viewModelScope.launch(errorHandler(_validateStatus)) {
        useCase.repository.api(boxId).deleteNetworkControlRule(
            profileId,
            id.value
        ).exec()
        // Closes the screen through the same done event that validate uses.
        _done.call()
    }
}
