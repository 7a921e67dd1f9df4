/*
 * Loads the devices connected to a server or repeater, both picked by saved-state arguments, and
 * publishes them as LiveData for a screen. The init block fetches the list once between setLoading
 * and setDone, sorts it, maps it to presentation models and sets the placeholder label. poll then
 * collects a flow for the same equipment and overwrites connectedDevices with each emitted list.
 * onItemSelected searches whichever list is current and posts it to navigateToDevice. The
 * equipment argument picks the use case each time; other kinds throw in loading and polling and
 * are ignored for analytics.
 */
package networkapp.presentation.home.details.device.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.PollingViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.RepeaterUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.home.details.device.mapper.DeviceListToPresentation
import networkapp.presentation.home.details.device.mapper.EquipmentModelToPlaceholderMapper

class EquipmentDeviceListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val serverUseCase: ServerUseCase,
    private val repeaterUseCase: RepeaterUseCase,
    iuc: ImageUseCase,
    private val statsUseCase: AnalyticsServerUseCase,
    private val repeaterStatsUseCase: AnalyticsRepeaterUseCase,
) : PollingViewModel(), ImageManagerViewModel {

    val boxId: String by argument()
    val accessPointId: String by argument()
    /**
     * Read from the saved state under the key "peer", not "equipment", because argument() prefers
     * the annotation name.
     */
    @ViewModelArgument("peer")
    val equipment: Equipment by argument()

    /**
     * The initializer reads boxId while the object is being built, so a missing boxId argument
     * makes construction throw IllegalArgumentException.
     */
    override val imageManager: ImageManager = ImageManager(
        viewModelScope,
        silentErrorHandler,
        boxId,
        iuc
    )

    private val _connectedDevices = MutableLiveData<List<Device>>()
    val connectedDevices: LiveData<List<Device>> = _connectedDevices

    private val _placeholderLabel = MutableLiveData<ParametricStringUi>()
    val placeholderLabel: LiveData<ParametricStringUi> = _placeholderLabel

    private val _navigateToDevice = SingleLiveEvent<Device>()
    val navigateToDevice: LiveData<Device> = _navigateToDevice

    init {
        setLoading()
        viewModelScope.launch(errorHandler) {
            // If equipment is neither Server nor Repeater, the exception goes to errorHandler and
            // setDone is skipped.
            val devices = when (equipment) {
                is Equipment.Server -> {
                    serverUseCase.getConnectedDevices(boxId)
                }
                is Equipment.Repeater -> {
                    repeaterUseCase.getConnectedDevices(boxId, accessPointId)
                }
                else -> throw UnsupportedOperationException()
            }
            _placeholderLabel.value = EquipmentModelToPlaceholderMapper().invoke(equipment)
            // Sorting runs on domain models before mapping, so the published list keeps the
            // sorter's order; the polling path maps lists without this sorter.
            _connectedDevices.value = DeviceSorter<networkapp.domain.device.main.model.Device>().invoke(devices).map {
                DeviceDomainToPresentationMapper().invoke(device = it)
            }
            setDone()
        }
    }

    // Reads a navigation argument from the saved state, keyed by the property's
    // @ViewModelArgument name when set and non-empty, otherwise by the property name.
    private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A missing key and a key stored with a null value both end here in the same exception.
        savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun onItemSelected(deviceId: String) {
        // Returns without navigating if no list has loaded yet or a later poll dropped that id.
        val item = connectedDevices.value?.find { it.id == deviceId } ?: return
        _navigateToDevice.value = item
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope makes poll suspend until the launched collection ends, and its
        // coroutineContext is the one handed to the silent error handler.
        coroutineScope { launch { pollEquipment(firstPolling, coroutineContext) } }
    }

    /**
     * Network failures go to retryWhenNetworkFail and silentErrorHandler; anything that still
     * reaches catch is only logged, so collection then ends with no error shown.
     */
    private suspend fun pollEquipment(firstPolling: Boolean, context: CoroutineContext) {
        when (equipment) {
            is Equipment.Server -> serverUseCase.connectedDevicesFlow(firstPolling, boxId)
            is Equipment.Repeater -> repeaterUseCase.connectedDeviceFlow(
                boxId, accessPointId, firstPolling
            )
            else -> throw UnsupportedOperationException()
        }.filterNotNull().map {
            // Each emission is mapped as a whole list and replaces the previous value rather than
            // merging with it.
            DeviceListToPresentation().invoke(it)
        }.onEach {
            _connectedDevices.value = it
        }.retryWhenNetworkFail { cause, _ ->
            silentErrorHandler.handleException(context, cause)
        }.catch { cause ->
            Log.e("EquipmentDeviceListVM", "Polling Error: ${cause.message}")
        }.collect()
    }

    /**
     * The analytics screen name follows the equipment kind, so other kinds record no screen.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        when (equipment) {
            is Equipment.Server -> statsUseCase.repository.setCurrentScreen(screenClass, "serverConnectedDevices")
            is Equipment.Repeater -> repeaterStatsUseCase.repository.setCurrentScreen(screenClass, "repeaterConnectedDevices")
            else -> {}
        }
    }
}
