/*
 * Loads the devices available on one box for station diagnostics and turns a tapped row into a
 * one-shot navigation route. The box id comes from the saved state, and both the device request
 * and the image manager use it. Construction marks the screen as loading and fetches the devices
 * on the view model scope. It maps them to presentation devices, publishes them as LiveData and
 * then marks the request done. A selection is matched by id against that loaded list, so it can
 * only produce a route once loading has finished.
 */
package networkapp.presentation.network.diagnostic.station.devices.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.usecase.StationDiagnosticUseCase
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.devices.mapper.DeviceToDiagnosticDevice
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem

class DeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: StationDiagnosticUseCase,
    imageUseCase: ImageUseCase,
    private val statsUseCase: AnalyticsStationDiagnosticUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    // Read from the saved state, under the @ViewModelArgument name when one is given, else the property name
    val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property: KProperty<*> ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate lambda runs on every read of boxId, so the saved state is queried each
        // time, and a missing key throws instead of yielding null.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Reading boxId here means a missing argument makes construction itself fail, before any
     * request starts.
     */
    override val imageManager: ImageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    /**
     * Filled once by the init block and stays null until that load succeeds.
     */
    private val _devices = MutableLiveData<List<Device>>()
    private val devices: LiveData<List<Device>> = _devices

    sealed interface Route {
        class StartDiagnostic(val boxId: String, val device: DiagnosticDevice) : Route
        class DevicePause(val profileId: Long, val boxId: String, val device: DiagnosticDevice) : Route
    }
    /**
     * A single-shot event, so a route set once is not delivered again to an observer that
     * re-subscribes.
     */
    private val _route = SingleLiveEvent<Route>()
    private val route: LiveData<Route> = _route

    init {
        // Loading is flagged before the launch; a failure goes to errorHandler and skips setDone,
        // so only a successful load marks the request done.
        setLoading()

        viewModelScope.launch(errorHandler) {
            val availableDevices = useCase.getAvailableDevices(boxId)
                .map(DeviceDomainToPresentationMapper())

            _devices.value = availableDevices

            setDone()
        }
    }

    fun onDeviceItemSelected(item: DeviceItem) {
        // If the list has not loaded yet or no device has the item's id, find yields null and null
        // is assigned as the route.
        _route.value = _devices.value?.find { it.id == item.id }?.let { device ->
            val boxId = boxId
            val networkControl = device.networkControl
            // A device with networkControl whose isPaused is true goes to DevicePause with that
            // control's profileId; a null networkControl or an unpaused one goes to
            // StartDiagnostic.
            if (networkControl != null && networkControl.isPaused) {
                Route.DevicePause(
                    profileId = networkControl.profileId,
                    boxId = boxId,
                    device = DeviceToDiagnosticDevice.invoke(device)
                )
            } else {
                Route.StartDiagnostic(boxId = boxId, device = DeviceToDiagnosticDevice.invoke(device))
            }
        }
    }

    fun getDevices(): LiveData<List<Device>> = devices

    fun getRoute(): LiveData<Route> = route

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen is reported under the fixed name "diagDeviceList", whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "diagDeviceList")
    }
}
