/*
 * Loads a box's devices through the use case, maps them to a presentation DeviceList and publishes
 * each list to both a LiveData and a StateFlow. A one-shot load starts on construction, and
 * polling, entered through poll, collects the use case's device flow, with every mapped list going
 * through onDeviceList. updateDevice swaps one entry by id in the last list and republishes it, so
 * both holders stay in step.
 */
package networkapp.presentation.device.common.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.presentation.device.common.mapper.DeviceCollectionDomainToPresentation
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.model.DeviceList

/**
 * Ui scoped [common.presentation.common.viewmodel.PollingViewModel] to handle devices
 */
class DeviceViewModel(override val savedStateHandle: SavedStateHandle, private val useCase: DeviceManagementUseCase) : PollingViewModel() {

    // Ui Navigation Arguments
    val boxId by argument<String>()

    /**
     * Last published list, which updateDevice reads to find and replace entries.
     */
    private val _devices = MutableLiveData<DeviceList>()

    /**
     * Current displayed [DeviceList] list
     */
    private val _devicesFlow = MutableStateFlow<DeviceList?>(null)

    /**
     * Stays null until the first list is published.
     */
    val devicesFlow: StateFlow<DeviceList?> = _devicesFlow.asStateFlow()

    /**
     * [DeviceList] mapper [DeviceCollectionDomainToPresentation]
     */
    private val deviceMapper = DeviceCollectionDomainToPresentation()

    init {
        loadDevices()
    }

    fun loadDevices() {
        setLoading()
        // A failure in getDevices or the mapper goes to errorHandler, so onDeviceList and setDone
        // are skipped.
        viewModelScope.launch(errorHandler) {
            val devices = useCase.getDevices(boxId)
            val deviceList = deviceMapper(devices)
            onDeviceList(deviceList)
        }
    }

    /**
     * The LiveData value is set directly, so this has to run on the main thread, as viewModelScope
     * does by default.
     */
    private suspend fun onDeviceList(devices: DeviceList) {
        _devices.value = devices
        _devicesFlow.emit(devices)
        setDone()
    }

    /**
     * Network failures are retried and reported to silentErrorHandler, and any other error is only
     * logged and ends the collection.
     */
    private suspend fun pollDevices(firstPolling: Boolean, coroutineContext: CoroutineContext) {
        useCase.devicesFlow(firstPolling, boxId)
            .map { deviceMapper(it) }
            .onEach { onDeviceList(it) }
            .retryWhenNetworkFail { cause, _ -> silentErrorHandler.handleException(coroutineContext, cause) }
            .catch { Log.e("DeviceViewModel", "Polling Error: ${it.message}") }
            .collect()
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope keeps poll suspended until the launched collection ends.
        coroutineScope { launch { pollDevices(firstPolling, coroutineContext) } }
    }

    fun updateDevice(newDevice: Device) {
        // With ids [a, b, c] and newDevice.id b, index 1 is replaced, but an unknown id (-1) or no
        // list yet does nothing.
        _devices.value?.devices?.indexOfFirst { it.id == newDevice.id }?.takeIf { it >= 0 }?.let { index ->
            val updatedDevices = _devices.value!!.devices.toMutableList()
            updatedDevices[index] = newDevice
            val newDeviceList = _devices.value!!.copy(devices = updatedDevices)
            viewModelScope.launch { onDeviceList(newDeviceList) }
        }
    }
}
