/*
 * Drives a screen that edits a device's display name and type, then saves the edit. The init block
 * starts loading the selectable device types, and setDeviceFlow waits both for the edited device
 * to appear in a device list and for that load to finish before seeding the edit state. Name and
 * type handlers replace the edited copy and recompute canValidate by comparing it with
 * originalDevice. onValidate sends the edit and posts the returned device to done. setDeviceFlow
 * must have run before the other handlers, because originalDevice and allDeviceTypes are lateinit.
 */
package networkapp.presentation.device.edit.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.device.model.DeviceUpdate
import networkapp.domain.device.usecase.DeviceManagementUseCase
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.HostTypeTypeToDeviceTypeType
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.mapper.DeviceTypeToDomain
import networkapp.presentation.device.edit.model.DeviceEditType
import networkapp.presentation.device.list.model.DeviceList

class DeviceEditViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: DeviceManagementUseCase,
        imageUseCase: ImageUseCase,
        private val statsUseCase: AnalyticsDeviceUseCase) : RequestStatusViewModel(null), ImageManagerViewModel {

    /**
     * Assigned only by the fetch started in init; reading it before that fetch completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allDeviceTypes: List<DeviceType>
    /**
     * Assigned in setDeviceFlow; checkValidate throws until then.
     */
    lateinit var originalDevice: Device

    /**
     * Every read calls the argument delegate again, so a missing key throws at read time, not at
     * construction.
     */
    val boxId: String by argument()
    private val deviceId: String by argument()
    private val lanInterface: String by argument()
    /**
     * Reads boxId while the object is being built, so the saved state must already hold that key.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _deviceEdit = MutableLiveData<Device>()
    val deviceEdit: LiveData<Device> = _deviceEdit

    private val _deviceEditType = MutableLiveData<DeviceEditType>()
    val deviceEditType: LiveData<DeviceEditType> = _deviceEditType

    private val _done = MutableLiveData<Device>()
    val done: LiveData<Device> = _done

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    /**
     * Signalled by onSelectedDeviceType whenever a known type is chosen.
     */
    private val _iconSelected = SingleLiveEvent<Unit>()
    val iconSelected: LiveData<Unit> = _iconSelected

    /**
     * Fetch all device types available for the edit screen.
     */
    private var allDeviceTypesFetch: Job? = null

    init {
        // The Job is kept so setDeviceFlow can join it before reading allDeviceTypes.
        allDeviceTypesFetch = viewModelScope.launch(errorHandler) {
            allDeviceTypes = useCase.getDeviceTypeListNoFree(boxId).map {
                DeviceType(HostTypeTypeToDeviceTypeType.invoke(it.type), it.name, it.icon)
            }
        }
    }

    /**
     * Reads an argument from [savedStateHandle], keyed by the [ViewModelArgument] name when set,
     * otherwise by the property name.
     */
    private fun <T : Any> argument(): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A key stored with a null value is treated the same as a missing one.
        savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun checkValidate() {
        // True only while the edit differs from the original, so renaming a device back to its old
        // name disables validation again.
        _canValidate.value = originalDevice != _deviceEdit.value
    }

    fun onDeviceNameChanged(name: String) {
        // The takeIf step skips a copy equal to the current value, so observers get no update and
        // validation is not rerun; nothing happens before the edit is seeded.
        _deviceEdit.value?.copy(primaryName = name)
                ?.takeIf { it != _deviceEdit.value }
                ?.also {
                    _deviceEdit.value = it
                    checkValidate()
                }
    }

    fun onSelectedDeviceType(type: DeviceType.Type) {
        // A type not in allDeviceTypes is ignored entirely.
        val deviceType = allDeviceTypes.firstOrNull { it.type == type }
        deviceType?.let {
            _deviceEdit.value?.copy(type = deviceType)
                    ?.takeIf { it != _deviceEdit.value }
                    ?.let { _deviceEdit.value = it }
            // Keeps the type list and only moves the selection; skipped if the edit type was never
            // seeded.
            _deviceEditType.value?.let { DeviceEditType(it.types, deviceType.type) }
                    ?.takeIf { it != _deviceEditType.value }
                    ?.let { _deviceEditType.value = it }
            checkValidate()
            // Fires even when the chosen type was already selected.
            _iconSelected.call()
        }
    }

    fun onValidate() {
        _deviceEdit.value?.let { device ->
            viewModelScope.launch(_validateStatus.errorHandler()) {
                _validateStatus.setLoading()
                // Only an empty name falls back: "" saves defaultName, while " " is kept as typed.
                val name = device.primaryName.takeIf { it.length > 0 } ?: device.defaultName

                val type = DeviceTypeToDomain.invoke(device.type.type)
                val toUpdate = DeviceUpdate(device.id, name, type)
                val result = DeviceDomainToPresentationMapper(false)(useCase.updateDevice(boxId, lanInterface, toUpdate))
                // done is posted before the status turns done, so observers of done see the saved
                // device first.
                _done.value = result
                _validateStatus.setDone()
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Reports the given screen class under the "deviceEdit" label.
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceEdit")
    }

    /**
     * Waits for the edited device to show up in [devices], loads it, then stops collecting.
     */
    fun setDeviceFlow(lifecycleOwner: LifecycleOwner, devices: StateFlow<DeviceList?>) {
        // Collection runs only while the owner is at least started.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            devices.collect { deviceList ->
                deviceList?.let { list ->
                    list.devices.find { it.id == deviceId }?.let { device ->
                        viewModelScope.launch(errorHandler) {
                            originalDevice = device
                            // Waits for the type list so the lines below can read allDeviceTypes.
                            allDeviceTypesFetch?.join()
                            _deviceEdit.value = originalDevice
                            // Matches the whole DeviceType value, not just its type; with no
                            // match, for example the same type under a different name, the
                            // selection falls back to OTHER.
                            _deviceEditType.value = DeviceEditType(allDeviceTypes, allDeviceTypes.firstOrNull { it == originalDevice.type }?.type
                                    ?: DeviceType.Type.OTHER)
                            checkValidate()
                            setDone()
                        }
                        // Stops collecting after the first list that holds the device, so later
                        // list updates never overwrite the user's edits.
                        cancel()
                    }
                }
            }
        }
    }
}
