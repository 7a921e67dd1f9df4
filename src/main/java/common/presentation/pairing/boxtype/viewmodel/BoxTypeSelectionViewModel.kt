/*
 * Base view model for the box-type picker. It publishes a list of selectable types through
 * boxTypes and one-shot navigation targets through route. Subclasses build the list in
 * getBoxTypes, which is called with null at first and again with the discovered box's type
 * whenever the polling flow emits. selectBoxType reads the current list and the subclass-set
 * discoveredBox to pick a route, then saves the chosen type and reports the click.
 */
package common.presentation.pairing.boxtype.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.pairing.model.BoxState
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.pairing.usecase.BoxTypeUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.PollingViewModel
import common.presentation.pairing.authorization.mapper.BoxTypeToDomain
import common.presentation.pairing.boxtype.model.BoxTypes
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

abstract class BoxTypeSelectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxTypeUseCase,
    internal val boxDiscoveryUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
) : PollingViewModel() {

    sealed interface Route {
        data object DeprecatedBoxTypes : Route
        data class DiscoveredBox(val box: Box) : Route
        data class WifiCheck(val boxType: BoxType) : Route
        data class UnsupportedBoxInfo(val boxType: BoxType) : Route
    }

    /**
     * Only its id is read here, to fetch the box again from the repository. While it is null,
     * every supported choice leads to the Wi-Fi check.
     */
    internal var discoveredBox: Box? = null

    internal val _boxTypes = MutableLiveData<BoxTypes>()
    val boxTypes: LiveData<BoxTypes> = _boxTypes

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun selectBoxType(type: BoxType) {
        // If the list is not loaded yet, or the type is not in it, nothing is routed, saved or
        // reported.
        val boxTypes = _boxTypes.value ?: return
        val selection = boxTypes.selections.find { it.type == type } ?: return

        val domainType = BoxTypeToDomain(selection.type)
        val mapper = BoxModelToPresentation()
        val box = discoveredBox?.id?.let { useCase.boxRepository.getBox(it) }
        // Box models with ordinals 4, 9 and 10 cannot be paired
        val state: BoxState = when (domainType.ordinal) {
            // Direct pairing needs a repository box of the same model and no VPN in use. For
            // example, choosing ordinal 2 with a discovered ordinal-2 box and no VPN gives
            // CanPair, while a VPN or a different model gives NeedWifiCheck.
            0, 1, 2, 3, 5, 6, 7, 8 ->
                if (box != null && box.model == domainType && !useCase.networkRepository.isVpnInUse()) {
                    BoxState.CanPair(box)
                } else {
                    BoxState.NeedWifiCheck(domainType)
                }
            4, 9, 10 -> BoxState.Unsupported(domainType)
            else -> throw NoWhenBranchMatchedException()
        }
        _route.value = when (state) {
            is BoxState.CanPair -> Route.DiscoveredBox(mapper(state.box))
            is BoxState.NeedWifiCheck -> Route.WifiCheck(BoxTypeToPresentation(state.type))
            is BoxState.Unsupported -> Route.UnsupportedBoxInfo(BoxTypeToPresentation(state.type))
        }

        // This runs for every selection that passed the early returns, unsupported ones included,
        // and only after the route has been set.
        useCase.saveLastOnboardingBoxType(domainType)

        statsUseCase.repository.onClick(arrayOf("boxTypeList"))
    }

    /** Shows the list without a recommendation, then lets the polling look for the local box. */
    fun fetchBoxTypeSelection() {
        _boxTypes.value = getBoxTypes(null)
        setDone()
    }

    fun onOtherBoxTypeButtonClicked() {
        _route.value = Route.DeprecatedBoxTypes
    }

    /**
     * Collects until the flow ends or the coroutine is cancelled. A null emission rebuilds the
     * list with no discovered type, which clears any earlier mark. The method is final, so
     * subclasses only shape the list.
     */
    final override suspend fun poll(refreshSystemBox: Boolean) {
        val mapper = BoxModelToPresentation()
        boxDiscoveryUseCase.refreshLocalBoxFlow(refreshSystemBox)
            .onEach { model ->
                val discoveredBoxType = model?.let { mapper(it).type }
                _boxTypes.value = getBoxTypes(discoveredBoxType)
            }
            .collect()
    }

    /**
     * The result fully replaces the published list, so it must contain every entry and not only
     * the change.
     */
    abstract fun getBoxTypes(discoveredBoxType: BoxType.Supported?): BoxTypes
}
