/*
 * Backs the phone details screen. It puts one phone's details for a box into phoneInfo, taken
 * either from the navigation argument or fetched through PhoneUseCase. It also exposes one-shot
 * events (feedback, action launches, permission request, quit) and a reload flow for the screen to
 * observe. Fetches set the request status around the call, while tab and voicemail updates rewrite
 * the loaded Phone in place. boxId and initialPhone are read from savedStateHandle through the
 * argument delegates, and a missing boxId makes every access throw.
 */
package networkapp.presentation.home.details.phone.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import networkapp.domain.equipment.usecase.PhoneUseCase
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.common.model.PhoneActionLaunch
import networkapp.presentation.home.details.phone.common.mapper.PhoneToPresentation
import networkapp.presentation.home.details.phone.common.model.Phone

class PhoneViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val phoneUseCase: PhoneUseCase,
    private val systemServicesUseCase: SystemServicesUseCase
) : RequestStatusViewModel() {

    companion object {
        private const val ENTER_ANIMATION_DELAY = 250L
    }

    val boxId: String by PhoneViewModelBoxIdDelegate(this)
    /**
     * Optional; only an Equipment.Phone.Online value lets init skip the fetch.
     */
    private val initialPhone: Equipment.Phone? by PhoneViewModelInitialPhoneDelegate(this)
    private val _phoneInfo = MutableLiveData<Phone>()
    val phoneInfo: LiveData<Phone> = _phoneInfo

    /**
     * With no replay or buffer, a reload emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val _reload: MutableSharedFlow<Any> = MutableSharedFlow()
    val reload: Flow<Any> = _reload

    private val _feedback: SingleLiveEvent<Feedback> = SingleLiveEvent()
    val feedback: LiveData<Feedback> = _feedback

    private val _actionLaunch: SingleLiveEvent<PhoneActionLaunch> = SingleLiveEvent()
    val actionLaunch: LiveData<PhoneActionLaunch> = _actionLaunch

    private val _actionRequestStatus: MutableLiveData<RequestStatus> = MutableLiveData()
    val actionRequestStatus: LiveData<RequestStatus> = _actionRequestStatus

    private val _askContactPermission: SingleLiveEvent<Unit> = SingleLiveEvent()
    val askContactPermission: LiveData<Unit> = _askContactPermission

    private val _quit: SingleLiveEvent<Unit> = SingleLiveEvent()
    val quit: LiveData<Unit> = _quit

    /**
     * The prompt fires only while the repository reports it was never asked for this box, and the
     * flag is saved right after the event.
     */
    init {
        viewModelScope.launch(silentErrorHandler) {
            if (!phoneUseCase.phoneRepo.contactPermissionAsked(boxId)) {
                _askContactPermission.call()
                phoneUseCase.phoneRepo.setContactPermissionAsked(boxId)
            }
        }
        // Anything else, whether null or a phone that is not online, falls through to the fetch
        // below.
        val initialOnlinePhone = initialPhone as? Equipment.Phone.Online
        if (initialOnlinePhone != null) {
            viewModelScope.launch {
                setLoading()
                // Waits 250 ms before publishing the argument payload, so the loading state shows
                // even though no request is made.
                delay(ENTER_ANIMATION_DELAY)
                _phoneInfo.value = initialOnlinePhone.payload
                setDone()
            }
        } else {
            // No usable phone passed as argument: fetch it from the box
            viewModelScope.launch(errorHandler) {
                // setDone is reached only if the fetch does not throw.
                setLoading()
                fetchHomeInfo()
                setDone()
            }
        }
    }

    /**
     * Always fetches from the box and ignores initialPhone.
     */
    fun retry() {
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchHomeInfo()
            setDone()
        }
    }

    /**
     * Maps the use case result to the presentation Phone; setting value needs the main thread,
     * which viewModelScope provides.
     */
    private suspend fun fetchHomeInfo() {
        _phoneInfo.value = PhoneToPresentation()(phoneUseCase.getPhone(boxId))
    }

    fun askPermission() {
        _askContactPermission.call()
    }

    /**
     * Does nothing, and shows no feedback, when details are not loaded yet or there is no raw
     * number.
     */
    fun copyPhoneNumber() {
        phoneInfo.value?.callNumber?.rawNumber?.let {
            systemServicesUseCase.copyInClipboard(it)
            _feedback.value = Feedback.COPY_SUCCESS
        }
    }

    /**
     * Emits the same signal as onAddOrEditEnded, so collectors cannot tell the two apart.
     */
    fun emitReload() {
        viewModelScope.launch { _reload.emit(Any()) }
    }

    fun onAddOrEditEnded() {
        viewModelScope.launch { _reload.emit(Any()) }
    }

    /**
     * quit fires only after the removal call returns without throwing.
     */
    fun removeWiredPhone() {
        viewModelScope.launch(errorHandler) {
            phoneUseCase.phoneRepo.removeWiredPhone(boxId)
            _quit.call()
        }
    }

    fun onActionLaunch(action: PhoneActionLaunch) {
        _actionLaunch.value = action
    }

    fun onAskRemovePhone() {
        _feedback.value = Feedback.CONFIRM_REMOVE_PHONE
    }

    /**
     * viewModelScope is already cancelled once the view model is cleared, so this call runs in its
     * own main-thread scope that outlives it.
     */
    override fun onCleared() {
        CoroutineScope(Dispatchers.Main).launch(silentErrorHandler) {
            phoneUseCase.phoneRepo.markEveryCallLogAsRead(boxId)
        }
    }

    /**
     * Replaces only the unread count and keeps the other tab fields, e.g. tab 1 with 2 unread
     * becomes tab 1 with 0; nothing happens before phoneInfo is loaded.
     */
    fun onMessageReadChanged(unreadVoicemailCount: Int) {
        _phoneInfo.value?.let {
            _phoneInfo.value = it.copy(
                tabConfiguration = Phone.TabConfiguration(
                    unreadVoicemailCount = unreadVoicemailCount,
                    currentTab = it.tabConfiguration.currentTab,
                    isMessagesAvailable = it.tabConfiguration.isMessagesAvailable,
                )
            )
        }
    }

    /**
     * Replaces only currentTab, and the index is stored without any range check.
     */
    fun setCurrentPageIndex(index: Int) {
        _phoneInfo.value?.let {
            _phoneInfo.value = it.copy(
                tabConfiguration = Phone.TabConfiguration(
                    unreadVoicemailCount = it.tabConfiguration.unreadVoicemailCount,
                    currentTab = index,
                    isMessagesAvailable = it.tabConfiguration.isMessagesAvailable,
                )
            )
        }
    }

    enum class Feedback {
        COPY_SUCCESS,
        CONFIRM_REMOVE_PHONE
    }
}
