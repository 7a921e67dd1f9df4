/*
 * Drives a screen where the user ticks devices to add to, or remove from, one type of a box's MAC
 * filter. On creation it loads the box's devices and the devices already in that filter, keeps the
 * mapped result as a baseline and publishes it as the working copy. Each tap flips one entry in
 * the working copy's selection map, and validation is enabled only while the copy differs from the
 * baseline. Validating compares checked IDs with the baseline, adds newly checked devices, removes
 * unchecked ones through the repository, then fires a one-shot completion event.
 */
package networkapp.presentation.network.macfilter.device.viewmodel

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

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.common.model.MacFilterType as PresentationMacFilterType
import networkapp.presentation.network.macfilter.device.mapper.MacFilterDevicesToPresentation
import networkapp.presentation.network.macfilter.device.model.MacFilterDevices

class MacFilterDeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val macUseCase: MacFilterUseCase,
    private val deviceUseCase: DeviceManagementUseCase,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase
) : RequestStatusViewModel(null), ImageManagerViewModel {

    /**
     * The imageManager initializer reads this during construction, so the argument must already be
     * in saved state when the view model is built.
     */
    val boxId: String by BoxIdArgument(this)
    val macFilterType: PresentationMacFilterType by MacFilterTypeArgument(this)
    /**
     * This is the baseline from the last load, used to enable validation and to work out which
     * devices to add or remove.
     */
    private var originalData: MacFilterDevices? = null

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _macFilterDevices = MutableLiveData<MacFilterDevices>()
    val macFilterDevices: LiveData<MacFilterDevices> = _macFilterDevices

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _updateDone = SingleLiveEvent<Unit>()
    val updateDone: LiveData<Unit> = _updateDone

    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /**
     * Kotlin runs initializers in declaration order, so this block comes after the LiveData fields
     * to make sure they exist before loading starts.
     */
    init {
        loadData()
    }

    fun loadData() {
        setLoading()
        viewModelScope.launch(errorHandler) {
            val devices = deviceUseCase.getDevices(boxId)
            // Entries known only by their MAC have no device to list here.
            val filteredDevices = macUseCase.getDevices(boxId, macFilterType.mapToDomain())
                .filterIsInstance<MacFilterDevice.Known>().map { it.device }

            devices.let {
                // The baseline and the published value are set to the same freshly mapped object,
                // so a reload discards any unsaved ticks.
                originalData = MacFilterDevicesToPresentation(macFilterType)(filteredDevices, it)
                _macFilterDevices.value = originalData
            }
            setDone()
        }
    }

    /**
     * Adds devices checked now but not at load time, using the current filter type. For example,
     * checked {a, b} against initial {b, c} adds only a. Nothing happens if no data has been
     * published.
     */
    private suspend fun appendDevices(checkedDevicesId: Set<String>, initCheckedId: Set<String>) {
        val devicesToAppendId = checkedDevicesId - initCheckedId
        val type = macFilterType.mapToDomain()
        val currentDevices = _macFilterDevices.value ?: return
        currentDevices.deviceList?.devices
            ?.filter { it.id in devicesToAppendId }
            ?.forEach { device -> macUseCase.repository.addDevice(boxId, device.mac, type) }
    }

    /**
     * Removes devices that were checked at load time but are unchecked now. With checked {a, b}
     * and initial {b, c}, only c is removed.
     */
    private suspend fun removeDevices(checkedDevicesId: Set<String>, initCheckedId: Set<String>) {
        val devicesToRemoveId = initCheckedId - checkedDevicesId
        val currentDevices = _macFilterDevices.value ?: return
        currentDevices.deviceList?.devices
            ?.filter { it.id in devicesToRemoveId }
            ?.forEach { device -> macUseCase.repository.removeDevice(boxId, device.mac, macFilterType.mapToDomain()) }
    }

    fun onDeviceClicked(deviceId: String) {
        // A device with no entry counts as unchecked, so its first tap checks it.
        val checkedState = _macFilterDevices.value?.selectionMap?.get(deviceId)?.not() ?: true
        _macFilterDevices.value?.let { currentDevices ->
            _macFilterDevices.value =
                currentDevices.copy(
                    selectionMap = currentDevices.selectionMap.toMutableMap()
                        .apply { this[deviceId] = checkedState }
                )
        }
        // The comparison uses data-class equality. Toggling a device back restores equality only
        // if it had an entry in the original map. A newly added false entry still makes the maps
        // differ.
        _canValidate.value = originalData != _macFilterDevices.value
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "macFilterAddDevice")
    }

    fun validate() {
        // Failures are reported through actionStatus, and the completion event is then skipped.
        viewModelScope.launch(errorHandler(_actionStatus)) {
            val currentDevices = _macFilterDevices.value ?: return@launch
            _actionStatus.setLoading()

            // For example, a selection map of {a=true, b=false} gives the checked set {a}.
            val checkedId = currentDevices.selectionMap.filter { it.value }.mapTo(HashSet()) { it.key }
            val initialCheckedId = originalData?.selectionMap?.filter { it.value }?.mapTo(HashSet()) { it.key }
                ?: HashSet()

            // Additions run before removals, one call at a time. An exception stops the remaining
            // calls, so some changes may already be applied.
            appendDevices(checkedId, initialCheckedId)
            removeDevices(checkedId, initialCheckedId)
            _updateDone.value = null
        }
    }
}

// Maps the screen's filter type onto the one expected by the domain layer.
private fun PresentationMacFilterType.mapToDomain(): MacFilterType = when (ordinal) {
    // The mapping relies on the declaration order of the presentation enum, so reordering its
    // constants changes which domain type is used.
    0 -> MacFilterType.WHITELIST
    1 -> MacFilterType.BLACKLIST
    2 -> MacFilterType.DISABLED
    else -> throw NoWhenBranchMatchedException()
}
