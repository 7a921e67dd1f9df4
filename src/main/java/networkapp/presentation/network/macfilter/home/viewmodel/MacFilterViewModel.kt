/*
 * Holds the state of a MAC filter settings screen. It loads the box's filter settings as soon as
 * it is built, lets the user switch filtering on or off and pick a filter type, and writes the
 * result back on validation. Every edit replaces settings with a new MacFilterHome and then calls
 * refreshCanValidate, which compares the edited filter with the first one loaded. Navigation
 * leaves through route, which the screen watches via navigateFlow. validate and the route emitters
 * do nothing until a load has filled settings.
 */
package networkapp.presentation.network.macfilter.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.macfilter.AnalyticsMacFilterUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.model.MacFilter
import networkapp.presentation.network.macfilter.home.model.MacFilterHome
import java.io.IOException
import java.net.ConnectException
import kotlin.reflect.KClass

class MacFilterViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: MacFilterUseCase,
    private val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsMacFilterUseCase
) : RequestStatusViewModel(null), ArgumentViewModel {

    /**
     * Destinations sent to the screen; each carries the filter type that is current when it is
     * emitted.
     */
    sealed interface Route {
        class Quit(val filterType: MacFilterType) : Route
        class ChangeFilterType(val filterType: MacFilterType) : Route
        class ShowDevices(val filterType: MacFilterType) : Route
    }

    private val boxId by argument<String>()

    /**
     * Baseline for canValidate. It stays null until the first load succeeds and is never replaced
     * after that, so a retry does not move it.
     */
    private var originalSettings: MacFilter? = null

    private val _settings = MutableLiveData<MacFilterHome>()
    val settings: LiveData<MacFilterHome> = _settings

    private val _canValidate = MutableLiveData(false)
    val canValidate: LiveData<Boolean> = _canValidate

    private val _validateStatus = MutableLiveData<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Building the view model already starts the network request; its failures go to errorHandler.
     */
    init {
        load()
    }

    // The first load, and a retry after it failed
    fun retry() = load()

    // The screen's route observer
    fun navigateFlow(owner: LifecycleOwner, block: (Route) -> Unit) = route.observe(owner, block)

    private fun load() {
        viewModelScope.launch(
            errorHandler
        ) {
            setLoading()
            val homeSettings = useCase.getMacFilterSettings(boxId)
            val macFilter = homeSettings.macFilter
            // Any domain value other than WHITELIST or BLACKLIST becomes DISABLED here. isEnabled
            // is kept apart, so an enabled filter can still carry the DISABLED type.
            val macFilterType = when (macFilter.type) {
                networkapp.domain.common.model.MacFilterType.WHITELIST -> MacFilterType.WHITELIST
                networkapp.domain.common.model.MacFilterType.BLACKLIST -> MacFilterType.BLACKLIST
                else -> MacFilterType.DISABLED
            }
            val currentSettings = MacFilter(
                isEnabled = macFilter.isEnabled,
                type = macFilterType
            )
            val newMacFilterHome = MacFilterHome(
                macFilter = currentSettings,
                deviceCount = homeSettings.devices.size
            )
            // Only the first loaded filter becomes the baseline; later loads keep it.
            originalSettings = originalSettings ?: currentSettings
            _settings.value = newMacFilterHome
            refreshCanValidate()
            setDone()
        }
    }

    /**
     * The when covers all three types as an expression, so adding a type to the enum will not
     * compile until it is mapped here.
     */
    private suspend fun getFilteredDeviceCount(type: MacFilterType) = useCase.getDevices(
                boxId, when (type) {
            MacFilterType.DISABLED -> networkapp.domain.common.model.MacFilterType.DISABLED
            MacFilterType.WHITELIST -> networkapp.domain.common.model.MacFilterType.WHITELIST
            MacFilterType.BLACKLIST -> networkapp.domain.common.model.MacFilterType.BLACKLIST
        }
    ).size

    // Update filter type (blacklist, whitelist, disabled) and its device count
    private suspend fun applyFilterType(choice: MacFilterType) {
        val currentState = settings.value
        // With nothing loaded, both settings and originalSettings are null. null != null is false,
        // so canValidate becomes false.
        if (currentState == null) {
            refreshCanValidate()
            return
        }

        val newMacFiltering = currentState.macFilter.copy(
            type = choice
        )

        // This request runs before settings changes. If it throws, errorHandler takes over and the
        // screen keeps the old type and count.
        val newCount = getFilteredDeviceCount(choice)

        _settings.value = MacFilterHome(
            macFilter = newMacFiltering,
            deviceCount = newCount
        )

        refreshCanValidate()
    }

    // The type picker's result, as the screen hands it on
    fun onFilterTypePicked(choice: MacFilterType) {
        viewModelScope.launch(errorHandler) { applyFilterType(choice) }
    }

    /**
     * Only the count changes. canValidate depends on macFilter alone, so it is not refreshed.
     */
    fun onDeviceCountChange(deviceCount: Int) {
        val currentState = settings.value
        if (currentState != null) {
            _settings.value = MacFilterHome(
                macFilter = currentState.macFilter,
                deviceCount = deviceCount
            )
        }
    }

    /**
     * Ignored before the first load. Otherwise the picker route carries the current type.
     */
    fun onFilterTypeSelected() {
        val currentState = settings.value
        if (currentState != null) {
            _route.value = Route.ChangeFilterType(currentState.macFilter.type)
        }
    }

    /**
     * Example: the original is enabled WHITELIST. setFilterEnabled(false) makes this true, and
     * setFilterEnabled(true) makes it false again, since the copy equals the original.
     */
    fun refreshCanValidate() {
        _canValidate.value =
            (originalSettings != settings.value?.macFilter)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Reports the given screen class under the fixed label "macFilter".
        statsUseCase.repository.setCurrentScreen(screenClass, "macFilter")
    }

    fun setFilterEnabled(enable: Boolean) {
        val currentState = settings.value
        if (currentState != null) {
            _settings.value = MacFilterHome(
                macFilter = currentState.macFilter.copy(
                    isEnabled = enable
                ),
                deviceCount = currentState.deviceCount
            )
        }
        // This runs even when settings is null, and then gives false as long as no baseline
        // exists.
        refreshCanValidate()
    }

    fun showDeviceList() {
        val currentState = settings.value
        if (currentState != null) {
            _route.value = Route.ShowDevices(currentState.macFilter.type)
        }
    }

    fun validate() {
        viewModelScope.launch(
            errorHandler(
                _validateStatus
            )
        ) {
            // Before a load this returns without touching validateStatus and without emitting a
            // route.
            val home = settings.value ?: return@launch
            setLoading(_validateStatus)
            try {
                coroutineScope {
                    val filter = home.macFilter
                    val macFilterType = when (filter.type) {
                        MacFilterType.DISABLED -> networkapp.domain.common.model.MacFilterType.DISABLED
                        MacFilterType.WHITELIST -> networkapp.domain.common.model.MacFilterType.WHITELIST
                        MacFilterType.BLACKLIST -> networkapp.domain.common.model.MacFilterType.BLACKLIST
                    }

                    // The chosen type is stored even when filtering is being turned off, so it is
                    // kept for later.
                    useCase.repository.setLastFilterType(boxId, macFilterType)

                    if (filter.isEnabled) {
                        useCase.repository.enableFiltering(
                            boxId,
                            macFilterType
                        )
                    } else {
                        // Turning filtering off is sent as enableFiltering with DISABLED, not as a
                        // separate call.
                        useCase.repository.enableFiltering(
                            boxId,
                            networkapp.domain.common.model.MacFilterType.DISABLED
                        )
                    }
                }
            } catch (cancel: ConnectException) {
                boxDiscoveryUseCase.waitBoxReachable(boxId)
            } catch (cancel: IOException) {
                boxDiscoveryUseCase.waitBoxReachable(boxId)
            }
            // Quit carries the type the user chose, even when filtering was turned off.
            _route.value = Route.Quit(home.macFilter.type)
        }
    }
}
