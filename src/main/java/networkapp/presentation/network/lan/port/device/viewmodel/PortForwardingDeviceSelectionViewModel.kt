/*
 * Loads the devices a port-forwarding rule can target on one box and turns a tap on one of them
 * into one of two events. On construction it marks the request as loading, fetches the box's
 * devices, maps each to a PortForwardingDevice carrying its IPv4 address, name, host-type icon,
 * static-lease flag and state, then publishes the list and marks the request done. A tap looks the
 * device up by IP address. A device with a static lease goes straight to selectedDevice, while any
 * other goes to askConfirmation until the UI calls onDeviceSelectedConfirmed. The saved-state
 * boxId drives both the fetch and the image manager.
 */
package networkapp.presentation.network.lan.port.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.network.lan.port.device.mapper.DeviceToState
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice

class PortForwardingDeviceSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: PortForwardingUseCase,
    iuc: ImageUseCase,
    private val statUseCase: AnalyticsLanSettingsUseCase,
) : RequestStatusViewModel(), ImageManagerViewModel {

    // Read from the saved state, under the annotated argument name if one is set
    internal val boxId: String by ReadOnlyProperty<Any?, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lambda runs on every read of boxId, so the value is fetched from the saved state
        // each time. A missing key throws with the property name, not the looked-up key.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Reads boxId while the ViewModel is built, so a missing argument makes construction itself
     * throw.
     */
    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, iuc)

    private val _devices = MutableLiveData<List<PortForwardingDevice>>()
    val devices: LiveData<List<PortForwardingDevice>> = _devices
    private val _selectedDevice = SingleLiveEvent<PortForwardingDevice>()
    val selectedDevice: LiveData<PortForwardingDevice> = _selectedDevice
    private val _askConfirmation = SingleLiveEvent<PortForwardingDevice>()
    val askConfirmation: LiveData<PortForwardingDevice> = _askConfirmation

    init {
        setLoading()
        // A failure goes to errorHandler and skips setDone, so the request never reaches done on
        // error.
        viewModelScope.launch(errorHandler) {
            val it = useCase.getDevices(boxId).map { pfDevice ->
                PortForwardingDevice(
                    pfDevice.ipv4Address,
                    pfDevice.name,
                    pfDevice.device.hostType.icon,
                    pfDevice.staticLease != null,
                    DeviceToState()(pfDevice.device),
                )
            }
            _devices.value = it
            setDone()
        }
    }

    fun onDeviceSelected(id: String) {
        // The id is matched against the IP address. A tap before the list arrives, or with an
        // unknown IP, is ignored.
        val device = _devices.value?.firstOrNull { it.ip == id } ?: return
        // For example, a device with a static lease emits selectedDevice at once, while one
        // without emits askConfirmation.
        if (device.hasStaticLease) {
            _selectedDevice.value = device
        } else {
            _askConfirmation.value = device
        }
    }

    /**
     * Emits the device unchanged, without checking its lease or whether it is in the list.
     */
    fun onDeviceSelectedConfirmed(device: PortForwardingDevice) {
        _selectedDevice.value = device
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(kClass, "portForwardingSelectDevice")
    }
}
