/*
 * Lets the user pick which devices belong to one profile, then saves that choice. On creation it
 * loads the profile and the selectable devices concurrently and maps them into a
 * ProfileDeviceEdit. The mapped result is kept as originalData and also published as the editable
 * value. Selection changes replace the published value with copies, and checkValidate compares it
 * against originalData to drive canValidate. Devices taken from another profile have their MACs
 * queued in toRemove. validate first detaches those MACs, then saves the MACs of every selected
 * device, then makes the saved state the new snapshot.
 */
package networkapp.presentation.profile.edit.devices.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.reflect.KClass

import networkapp.domain.analytics.profil.details.AnalyticsProfileDetailsUseCase
import networkapp.domain.profile.usecase.ProfileManagementUseCase
import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.edit.devices.mapper.ProfileDevicesEditToPresentation
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditMode

class ProfileDeviceEditViewModel(
    override val savedStateHandle: SavedStateHandle,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsProfileDetailsUseCase,
    private val useCase: ProfileManagementUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {
    private val boxId: String by ArgumentDelegateBoxId(this)
    private val profileId: Long by ArgumentDelegateProfileId(this)
    private val isFromCreate: Boolean by ArgumentDelegateIsFromCreate(this)
    private val preSelectedId: String? by ArgumentDelegatePreSelectedId(this)

    /**
     * Properties initialise in declaration order, so this line must stay below the boxId delegate
     * it reads.
     */
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _mode = MutableLiveData<ProfileDeviceEditMode>()
    val mode: LiveData<ProfileDeviceEditMode> = _mode

    /**
     * This holds the state last loaded or saved. It is compared by equality and must never be
     * mutated in place.
     */
    private var originalData: ProfileDeviceEdit? = null
    private val _profileDevicesEdit = MutableLiveData<ProfileDeviceEdit>()
    val profileDevicesEdit: LiveData<ProfileDeviceEdit> = _profileDevicesEdit

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _updateDone = SingleLiveEvent<Unit>()
    val updateDone: LiveData<Unit> = _updateDone

    private val _requestSelectConfirmation = SingleLiveEvent<ProfileDevice>()
    val requestSelectConfirmation: LiveData<ProfileDevice> = _requestSelectConfirmation

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    // MAC addresses to detach from their current profile, by profile id
    private val toRemove = mutableMapOf<Long, MutableSet<String>>()

    init {
        // The mode is set only here, from the navigation argument.
        _mode.value = if (isFromCreate) ProfileDeviceEditMode.Creation else ProfileDeviceEditMode.Edition
        fetchProfile()
    }

    fun fetchProfile() {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // Both requests start before either is awaited, so they run concurrently. A failure in
            // either one goes to errorHandler.
            val allDevices = async { useCase.getSelectableDevices(boxId) }
            val profile = async { useCase.getProfile(boxId, profileId) }
            val data = ProfileDevicesEditToPresentation()(profile.await(), allDevices.await(), mapOf())
            originalData = data
            // Only the published copy gets the pre-selected id, originalData does not. For
            // example, if device "a" was UNSELECTED, canValidate is true right after loading; if
            // it was already SELECTED, the two compare equal.
            _profileDevicesEdit.value = preSelectedId?.let {
                data.copy(selectionMap = data.selectionMap.toMutableMap().apply {
                    put(it, ProfileDeviceEdit.SelectionState.SELECTED)
                })
            } ?: data
            // This must run after the value is published, because it compares that value with
            // originalData.
            checkValidate()
            setDone()
        }
    }

    /**
     * True when at least one Player device is SELECTED.
     */
    private fun ProfileDeviceEdit.hasPlayer() = deviceList.devices.any {
        it is ProfileDevice.Player && selectionMap[it.device.id] == ProfileDeviceEdit.SelectionState.SELECTED
    }

    fun checkValidate() {
        // setDeviceSelected and selectDevice do not call this, so callers must refresh canValidate
        // after every change.
        _canValidate.value = originalData != _profileDevicesEdit.value
    }

    /**
     * An id that is not in deviceList is ignored. A device with no entry in selectionMap counts as
     * UNSELECTED.
     */
    fun selectDevice(deviceId: String, canDeleteFromOtherProfile: Boolean) {
        _profileDevicesEdit.value?.deviceList?.devices?.firstOrNull { it.device.id == deviceId }?.let { device ->
            when (_profileDevicesEdit.value?.selectionMap?.get(device.device.id) ?: ProfileDeviceEdit.SelectionState.UNSELECTED) {
                ProfileDeviceEdit.SelectionState.SELECTED -> {
                    // Deselecting takes back any MACs queued for removal from the device's current
                    // profile. An emptied set is dropped so that validate sends no empty request.
                    device.device.networkControl?.profileId?.let { id ->
                        toRemove[id]?.let { macs ->
                            macs.removeAll(
                                when (device) {
                                    is ProfileDevice.Player -> device.macs
                                    is ProfileDevice.SingleDevice -> listOf(device.device.mac)
                                }
                            )
                            if (macs.isEmpty()) toRemove.remove(id)
                        }
                    }
                    setDeviceSelected(device.device.id, false)
                }
                ProfileDeviceEdit.SelectionState.UNSELECTED -> setDeviceSelected(device.device.id, true)
                else -> {
                    // Taking a device from another profile needs a confirmation first
                    if (canDeleteFromOtherProfile) {
                        // With no networkControl profile id, nothing is queued, but the device is
                        // still selected.
                        device.device.networkControl?.profileId?.let { profileId ->
                            toRemove.getOrPut(profileId) { mutableSetOf() }.apply {
                                when (device) {
                                    is ProfileDevice.Player -> addAll(device.macs)
                                    is ProfileDevice.SingleDevice -> add(device.device.mac)
                                }
                            }
                        }
                        setDeviceSelected(device.device.id, true)
                    } else {
                        // The selection stays unchanged. Calling again with
                        // canDeleteFromOtherProfile true queues the removal and selects the
                        // device.
                        _requestSelectConfirmation.value = device
                    }
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) =
        statsUseCase.repository.setCurrentScreen(screenClass, "profileDevicesEdit")

    fun setDeviceSelected(deviceId: String, select: Boolean) {
        _profileDevicesEdit.value?.let {
            // A new map and copy are built on each change because originalData may be this very
            // instance (when there is no pre-selection). Mutating in place would alter the
            // snapshot and break checkValidate.
            _profileDevicesEdit.value = it.copy(
                selectionMap = it.selectionMap.toMutableMap().apply {
                    put(deviceId, if (select) ProfileDeviceEdit.SelectionState.SELECTED else ProfileDeviceEdit.SelectionState.UNSELECTED)
                }
            )
        }
    }

    fun validate() {
        // Failures are reported through _validateStatus rather than the screen-wide status.
        viewModelScope.launch(errorHandler(_validateStatus)) {
            _profileDevicesEdit.value?.let {
                setLoading(_validateStatus)
                // All removals for the other profiles run concurrently, and every one is awaited
                // before the edit request is sent.
                toRemove.map {
                    async {
                        useCase.repository.removeProfileDevices(boxId, it.key, it.value.toList())
                    }
                }.forEach { it.await() }
                useCase.repository.editProfileDevices(
                    ArrayList(it.selectionMap
                        .filter { it.value == ProfileDeviceEdit.SelectionState.SELECTED }
                        .keys
                        .run {
                            // Selected ids that have no matching device in deviceList are dropped.
                            // Players contribute all their MACs: for example, a Player with m1 and
                            // m2 plus a single device m3 gives [m1, m2, m3].
                            it.deviceList.devices
                                .filter { contains(it.device.id) }
                                .flatMap {
                                    when (it) {
                                        is ProfileDevice.Player -> it.macs
                                        is ProfileDevice.SingleDevice -> listOf(it.device.mac)
                                    }
                                }
                        }),
                    boxId,
                    profileId
                )
                // The event fires only when a selected Player appears where the snapshot had none.
                // When originalData is null, the comparison is false and no event fires.
                if (it.hasPlayer() && originalData?.hasPlayer() == false) {
                    statsUseCase.repository.onEvent(arrayOf("playertvAddedOnProfile"))
                }
                // The saved state becomes the baseline for later canValidate checks.
                originalData = it
                setDone(_validateStatus)
                _updateDone.call()
            }
        }
    }
}
