/*
 * ViewModel for the screen that lists the devices in one box's MAC filter. It reads the box id and
 * filter type from saved-state arguments and loads the list as soon as it is created. Domain
 * devices are mapped to presentation items and published together with the filter type. Adding a
 * device goes onAddDeviceShow, then the input-type picker, then onInputTypeChosen, which emits a
 * route. Removing a device goes onRemoveDeviceClicked, then a confirm event, then onConfirm, which
 * removes the device by MAC and reloads the list while tracking progress in actionStatus.
 */
package networkapp.presentation.network.macfilter.device.list.viewmodel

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
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.launch

import networkapp.domain.common.model.MacFilterType as NfMacFilterType
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.list.mapper.MacFilterDeviceToPresentation
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceList
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType

class MacFilterDeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: MacFilterUseCase,
    imageUseCase: ImageUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    /**
     * The delegate reads the saved state on every access and throws if the key is absent. Because
     * imageManager uses boxId during construction, a missing argument makes construction fail.
     */
    private val boxId: String by argument()
    private val macFilterType: MacFilterType by argument()

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    /**
     * One-shot events: navigation routes, the remove confirmation and the picker request.
     */
    private val _inputRoute = SingleLiveEvent<InputRoute>()
    val inputRoute: LiveData<InputRoute> = _inputRoute

    private val _confirm = SingleLiveEvent<Confirm>()
    val confirm: LiveData<Confirm> = _confirm

    private val _requestInputTypePicker = SingleLiveEvent<Unit>()
    val requestInputTypePicker: LiveData<Unit> = _requestInputTypePicker

    private val _macFilteredList = MutableLiveData<MacFilterDeviceList>()
    val macFilteredList: LiveData<MacFilterDeviceList> = _macFilteredList

    /**
     * Status of a removal, kept apart from the screen-wide status that refresh sets through
     * setLoading() and setDone() with no argument.
     */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    init {
        refresh()
    }

    // Reads a navigation argument from the saved state, keyed by the
    // ViewModelArgument annotation name when set, else by the property name.
    private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The exception names the property, not the key that was looked up.
        savedStateHandle.get<T>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private suspend fun fetchDeviceList() {
        // Maps the presentation enum to the domain enum. The when is exhaustive, so a new constant
        // must be added here and in removeDevice.
        val type = when (macFilterType) {
            MacFilterType.WHITELIST -> NfMacFilterType.WHITELIST
            MacFilterType.BLACKLIST -> NfMacFilterType.BLACKLIST
            MacFilterType.DISABLED -> NfMacFilterType.DISABLED
        }

        val devices = useCase.getDevices(boxId, type)
        val presentation = MacFilterDeviceToPresentation()
        val list = devices.map {
            presentation.invoke(it)
        }

        _macFilteredList.value = MacFilterDeviceList(list, macFilterType)
    }

    private suspend fun removeDevice(deviceId: String) {
        setLoading(_actionStatus)

        // If the list is not loaded yet or the id is not in it, nothing is removed, but the list
        // is still reloaded and the status still ends as done.
        macFilteredList.value
            ?.devices
            ?.find { it.id == deviceId }
            ?.let {
                useCase.repository.removeDevice(
                    boxId, it.mac, when (macFilterType) {
                        MacFilterType.WHITELIST -> NfMacFilterType.WHITELIST
                        MacFilterType.BLACKLIST -> NfMacFilterType.BLACKLIST
                        MacFilterType.DISABLED -> NfMacFilterType.DISABLED
                    }
                )
            }

        // Reloads so that the published list no longer shows the removed device.
        fetchDeviceList()

        setDone(_actionStatus)
    }

    fun refresh() {
        // This is true when the list or its devices are null or empty. For example, a first load
        // shows loading, but a refresh while 3 devices are shown keeps them on screen without it.
        if (macFilteredList.value?.devices?.isNullOrEmpty() != false) {
            setLoading()
        }
        // If fetching throws, setDone is skipped and errorHandler handles the failure.
        viewModelScope.launch(context = errorHandler) {
            fetchDeviceList()
            setDone()
        }
    }

    fun onAddDeviceShow() {
        _requestInputTypePicker.call()
    }

    fun onInputTypeChosen(choice: MacFilterInputType) {
        when (choice) {
            MacFilterInputType.DeviceFromList -> InputRoute.DeviceList(macFilterType)
            MacFilterInputType.DeviceByMac -> InputRoute.MacAddress(macFilterType)
        }.also { _inputRoute.value = it }
    }

    fun onRemoveDeviceClicked(id: String) {
        _confirm.value = MacFilterDeviceListViewModel.Confirm.Remove(id, macFilterType)
    }

    fun onConfirm(confirm: MacFilterDeviceListViewModel.Confirm) {
        when (confirm) {
            is MacFilterDeviceListViewModel.Confirm.Remove -> viewModelScope.launch(context = errorHandler(_actionStatus)) {
                removeDevice(confirm.id)
            }
        }
    }

    sealed class InputRoute {
        class DeviceList(val filterType: MacFilterType) : InputRoute()
        class MacAddress(val filterType: MacFilterType) : InputRoute()
    }

    sealed interface Confirm {
        class Remove(val id: String, val filterType: MacFilterType) : Confirm
    }
}
