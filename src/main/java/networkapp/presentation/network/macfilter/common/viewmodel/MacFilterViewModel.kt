/*
 * Keeps an editable copy of a box's MAC filter settings next to the copy first loaded, and
 * publishes both with the devices of the selected filter type to the screen. Construction loads
 * the filter, fetches its devices and emits the home page. User actions replace the working
 * MacFilter and then refresh the home page, the device list or the validate flag. validate()
 * writes the working filter to the box and then fires the done event. The done event also fires
 * when a network failure ends with the box reachable again.
 */
package networkapp.presentation.network.macfilter.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.image.usecase.ImageUseCase
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.utils.ImageManager
import common.presentation.common.utils.ImageManagerViewModel
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import fr.evlevel.network.R

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlin.reflect.KClass

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.mapper.MacFilterDomainToPresentation
import networkapp.presentation.network.macfilter.common.model.MacFilter
import networkapp.presentation.network.macfilter.device.list.mapper.MacFilterDeviceToPresentation
import networkapp.presentation.network.macfilter.list.model.DeviceRemoveUi
import networkapp.presentation.network.macfilter.list.model.MacFilterHome
import networkapp.presentation.network.macfilter.list.model.MacFilterInputType

class MacFilterViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: MacFilterUseCase,
    imageUseCase: ImageUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase
) : RequestStatusViewModel(), ImageManagerViewModel {

    /**
     * Route to the screen for adding a device, carrying the filter type the new entry belongs to.
     */
    sealed class InputRoute {
        class DEVICE_LIST(val filterType: MacFilterType) : InputRoute()
        class MAC_ADDRESS(val filterType: MacFilterType) : InputRoute()
    }

    val boxId: String by argument()

    /**
     * Set once, at the first load, and never replaced afterwards; refreshCanValidate compares the
     * working macFilter against it.
     */
    private var originalMacFilter: MacFilter? = null
    private var macFilter: MacFilter? = null
    /**
     * Null until the first fetch; refreshHome publishes nothing while this or macFilter is null.
     */
    private var filteredDevices: List<Device>? = null

    override val imageManager = ImageManager(viewModelScope, silentErrorHandler, boxId, imageUseCase)

    // region Definition of connected objects
    private val _homePage = MutableLiveData<MacFilterHome>()
    private val _inputRoute = SingleLiveEvent<InputRoute>()
    private val _done = SingleLiveEvent<Unit>()
    private val _canValidate = MutableLiveData(false)
    private val _validateStatus = MutableLiveData<RequestStatus>()
    private val _requestRemoveDevice = SingleLiveEvent<DeviceRemoveUi>()
    private val _requestFilterTypePicker = SingleLiveEvent<MacFilterType>()
    private val _requestInputTypePicker = SingleLiveEvent<Unit>()

    val homePage: LiveData<MacFilterHome> = _homePage
    val inputRoute: LiveData<InputRoute> = _inputRoute
    val done: LiveData<Unit> = _done
    val canValidate: LiveData<Boolean> = _canValidate
    val validateStatus: LiveData<RequestStatus> = _validateStatus
    val requestRemoveDevice: LiveData<DeviceRemoveUi> = _requestRemoveDevice
    val requestFilterTypePicker: LiveData<MacFilterType> = _requestFilterTypePicker
    val requestInputTypePicker: LiveData<Unit> = _requestInputTypePicker

    init {
        viewModelScope.launch(errorHandler) {
            setLoading()
            // Reuses the filter already on the home page if one is there, otherwise loads and maps
            // it from the use case; the original copy is only taken while it is still null.
            macFilter = _homePage.value?.macFilter ?: MacFilterDomainToPresentation().invoke(useCase.getMacFilter(boxId)).apply {
                originalMacFilter = originalMacFilter ?: this
            }

            fetchDeviceList()

            refreshCanValidate()
            setDone()
        }
        // Reports the display under the "macFilter" key each time the view model is built.
        statsUseCase.repository.onDisplay(arrayOf("macFilter"))
    }

    /**
     * Does nothing when there is no filter or the filter has no type; otherwise fetches the
     * devices for the matching domain type and republishes the home page.
     */
    private suspend fun fetchDeviceList() {
        macFilter?.let { macFilter ->
            macFilter.type?.let { type ->
                filteredDevices =
                    useCase.getDevices(
                        boxId,
                        when (type) {
                            MacFilterType.WHITELIST -> networkapp.domain.common.model.MacFilterType.WHITELIST
                            MacFilterType.BLACKLIST -> networkapp.domain.common.model.MacFilterType.BLACKLIST
                            MacFilterType.DISABLED -> networkapp.domain.common.model.MacFilterType.DISABLED
                        }
                    ).map(MacFilterDeviceToPresentation())

                refreshHome()
            }
        }
    }

    // endregion Definition of connected objects

    // region Entry actions
    fun onAddDeviceShow() {
        // Null is the signal value of this Unit event; observers only react to the emission.
        _requestInputTypePicker.value = null
    }

    /**
     * Asks the view to show the type picker, preselected with the current type.
     */
    fun onFilterTypeSelected() {
        macFilter?.let { filter ->
            _requestFilterTypePicker.value = filter.type
        }
    }

    /**
     * Picking the current type is ignored. For example, WHITELIST to BLACKLIST keeps isEnabled,
     * empties the device list and refreshes. The home page first shows the new type with no
     * devices, then the devices fetched for BLACKLIST.
     */
    fun onFilterTypeSelected(filterType: MacFilterType) {
        viewModelScope.launch(errorHandler) {
            macFilter?.let {
                if (filterType != it.type) {
                    macFilter = MacFilter(
                        it.isEnabled,
                        filterType
                    )
                    filteredDevices = emptyList()
                    refresh()
                }
            }
        }
    }

    /**
     * Both routes carry the current filter type; with no filter loaded, nothing is emitted.
     */
    fun onInputTypeSelected(type: MacFilterInputType) {
        when (type) {
            MacFilterInputType.DEVICE_LIST -> macFilter?.let { _inputRoute.value = InputRoute.DEVICE_LIST(it.type) }
            MacFilterInputType.MAC_ADDRESS -> macFilter?.let { _inputRoute.value = InputRoute.MAC_ADDRESS(it.type) }
            else -> Unit
        }
    }

    /**
     * Any type other than WHITELIST, DISABLED included, gets the blacklist confirmation text.
     */
    fun onRemoveDeviceClicked(id: String) {
        macFilter?.let { macFilter ->
            _requestRemoveDevice.value = DeviceRemoveUi(
                id,
                if (macFilter.type == MacFilterType.WHITELIST)
                    R.string.mac_filter_confirm_remove_desc_white
                else
                    R.string.mac_filter_confirm_remove_desc_black
            )
        }
    }

    fun removeDevice(id: String) {
        viewModelScope.launch(errorHandler) {
            // Looks the id up in the last fetched list; an unknown id removes nothing, but the
            // list is still fetched again below.
            filteredDevices?.find { it.id == id }?.let {
                useCase.repository.removeDevice(
                    boxId,
                    it.mac,
                    when (macFilter?.type) {
                        // A null or DISABLED type is sent as the domain DISABLED type.
                        MacFilterType.WHITELIST -> networkapp.domain.common.model.MacFilterType.WHITELIST
                        MacFilterType.BLACKLIST -> networkapp.domain.common.model.MacFilterType.BLACKLIST
                        else -> networkapp.domain.common.model.MacFilterType.DISABLED
                    }
                )
            }
            fetchDeviceList()
        }
    }

    /**
     * Publishes the current state first, so a cleared list shows at once, then refetches,
     * recomputes the validate flag and ends the loading state.
     */
    fun refresh() {
        viewModelScope.launch(errorHandler) {
            refreshHome()
            fetchDeviceList()
            refreshCanValidate()
            setDone()
        }
    }

    fun refreshCanValidate() {
        // True whenever the working filter differs from the first loaded one, as judged by
        // MacFilter's equality.
        _canValidate.value = originalMacFilter != macFilter
    }

    fun refreshHome() {
        macFilter?.let { filter ->
            filteredDevices?.let { devices ->
                _homePage.value = MacFilterHome(filter, devices)
            }
        }
    }

    /**
     * Runs synchronously and keeps the type; without a loaded filter it only republishes what is
     * already there.
     */
    fun setFilterEnabled(enabled: Boolean) {
        macFilter?.let {
            macFilter = MacFilter(
                enabled,
                it.type
            )
        }
        refreshHome()
        refreshCanValidate()
    }

    /**
     * Forwards the screen class to analytics under the same "macFilter" key used for the display
     * event.
     */
    fun setFilterListCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            "macFilter"
        )
    }

    /**
     * Loading and error state for saving go through _validateStatus, not the page's main request
     * status, and nothing happens without a loaded filter.
     */
    fun validate() {
        viewModelScope.launch(errorHandler(_validateStatus)) {
            macFilter?.let { filter ->
                setLoading(_validateStatus)
                try {
                    // Runs both repository calls inside one scope, so a failure in either reaches
                    // the catch below.
                    coroutineScope {
                        val filterType = when (filter.type) {
                            MacFilterType.WHITELIST -> networkapp.domain.common.model.MacFilterType.WHITELIST
                            MacFilterType.BLACKLIST -> networkapp.domain.common.model.MacFilterType.BLACKLIST
                            MacFilterType.DISABLED -> networkapp.domain.common.model.MacFilterType.DISABLED
                        }
                        val repository = useCase.repository
                        // The selected type is always stored as the last type, even when filtering
                        // is switched off. For example, a disabled BLACKLIST filter stores
                        // BLACKLIST, then sets filtering to DISABLED.
                        repository.setLastFilterType(boxId, filterType)
                        if (filter.isEnabled) {
                            repository.enableFiltering(boxId, filterType)
                        } else {
                            repository.enableFiltering(boxId, networkapp.domain.common.model.MacFilterType.DISABLED)
                        }
                    }
                } catch (e: Exception) {
                    // Network failures wait for the box to come back instead of failing
                    when (e) {
                        is ConnectException, is IOException, is SocketTimeoutException -> {
                            // ConnectException and SocketTimeoutException are both IOException
                            // subclasses; any of them suspends until the box is reachable again,
                            // then flow continues to the done event.
                            boxDiscoveryUseCase.waitBoxReachable(boxId)
                        }
                        else -> throw e
                    }
                }
                // Fires after a successful save or after the box comes back; any other exception
                // skips this and reaches the error handler.
                _done.value = null
            }
        }
    }

    // endregion Entry actions
}
