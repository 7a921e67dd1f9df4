/*
 * Loads the devices that can get a static DHCP lease on one box, turns each into a
 * StaticLeaseDevice for display, and reports the one the user picks as a selection event. The box
 * id comes from the saved state, and the lambda that reads it runs again on every access.
 * Construction sets the loading state, fetches and maps the devices in viewModelScope, publishes
 * the list, then marks the request done. onDeviceSelected only searches that published list, so it
 * does nothing until loading has finished.
 */
package networkapp.presentation.network.lan.dhcp.device.viewmodel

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

import kotlinx.coroutines.launch

import networkapp.domain.device.main.model.Device
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

class StaticLeaseDeviceSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
    imageUseCase: ImageUseCase
) : RequestStatusViewModel(null), ImageManagerViewModel {
    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    val boxId: String by ReadOnlyProperty<StaticLeaseDeviceSelectionViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A missing argument throws here, and because imageManager reads boxId while the object is
        // built, the failure happens at construction.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    private val _devices = MutableLiveData<List<StaticLeaseDevice>>()
    val devices: LiveData<List<StaticLeaseDevice>> = _devices

    private val _selectedDevice = SingleLiveEvent<StaticLeaseDevice>()
    val selectedDevice: LiveData<StaticLeaseDevice> = _selectedDevice

    init {
        setLoading()
        // If the fetch or the mapping throws, errorHandler receives the failure, and neither the
        // list nor setDone is reached.
        viewModelScope.launch(errorHandler) {
            val devices = useCase.getStaticLeaseAvailableDevices(boxId).map { device ->
                StaticLeaseDevice(
                    id = device.id,
                    mac = device.level2Identifier.value,
                    state = if (device.status is Device.ConnectivityStatus.Reachable) {
                        // first throws when a reachable device has no IPv4 entry, which ends the
                        // whole load through errorHandler.
                        val level3Connectivity = device.level3Connect
                            .first { it.addressFormat == Device.Level3Connectivity.AddressFormat.IPV4 }
                        // A reachable device whose IPv4 entry has a null address is still shown as
                        // Disconnected.
                        level3Connectivity.address?.let { StaticLeaseDevice.State.Connected(it) }
                            ?: StaticLeaseDevice.State.Disconnected
                    } else {
                        StaticLeaseDevice.State.Disconnected
                    },
                    hostName = device.primaryName.takeIf { it.isNotEmpty() } ?: device.defaultName.takeIf { it.isNotEmpty() },
                    vendor = device.vendorName.takeIf { it.isNotEmpty() },
                    icon = device.hostType.icon
                )
            }
            // The list replaces any earlier value in one step, and onDeviceSelected searches only
            // this list.
            _devices.value = devices
            setDone()
        }
    }

    fun onDeviceSelected(deviceId: String) {
        // An unknown id, or a call before the list arrives, emits nothing.
        _devices.value?.find { it.id == deviceId }?.let {
            _selectedDevice.value = it
        }
    }
}
