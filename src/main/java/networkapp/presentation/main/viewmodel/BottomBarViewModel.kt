/*
 * Holds the bottom navigation bar's state: the selected universe, navigation targets, badged tabs
 * and the connected device count. Menu ids and tabs are turned into a universe, then a
 * destination, through the mappers and routed through onBottomBarEntrySelected. A new selection
 * goes to onDestination, which publishes the destination and universe and clears that universe's
 * badge, while a reselection only publishes a reclick event. startPolling runs poll while the
 * owner is started, and poll feeds two flows in parallel into the device count and the highlighted
 * universes.
 */
package networkapp.presentation.main.viewmodel

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarEntry

import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenStarted
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.domain.user.usecase.pollBadgeState
import networkapp.presentation.main.mapper.BottomBarDestinationToUniverse
import networkapp.presentation.main.mapper.BottomBarUniverseToDestination
import networkapp.presentation.main.mapper.BottomBarUniverseToMenuId
import networkapp.presentation.main.mapper.BottomBarUniverseToUniverseCategory
import networkapp.presentation.main.mapper.MenuIdToBottomBarUniverse
import networkapp.presentation.main.mapper.UniverseCategoryListToPresentation
import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.model.BottomBarUniverse

class BottomBarViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DeviceManagementUseCase,
    private val behaviorUseCase: UserBehaviorUseCase,
) : RequestStatusViewModel(null) {

    private val _deviceConnectedCount: SingleLiveEvent<Int> = SingleLiveEvent()
    val deviceConnectedCount: LiveData<Int> = _deviceConnectedCount

    private val _destination: SingleLiveEvent<BottomBarDestination> = SingleLiveEvent()
    val destination: LiveData<BottomBarDestination> = _destination

    private val _selectedUniverse: SingleLiveEvent<BottomBarUniverse> = SingleLiveEvent()
    val selectedUniverse: LiveData<BottomBarUniverse> = _selectedUniverse

    private val _destinationReclick: SingleLiveEvent<BottomBarDestination> = SingleLiveEvent()
    val destinationReclick: LiveData<BottomBarDestination> = _destinationReclick

    private val _rootDestinationReclick: SingleLiveEvent<Unit> = SingleLiveEvent()
    val rootDestinationReclick: LiveData<Unit> = _rootDestinationReclick

    /**
     * Starts as an empty list so observers see no badged tab before the first poll result, and so
     * onBadgeState has a value to compare against.
     */
    private val _highlightedUniverses: MutableLiveData<List<BottomBarUniverse>> = MutableLiveData(emptyList())
    val highlightedUniverses: LiveData<List<BottomBarUniverse>> = _highlightedUniverses

    private val _bottomDestination: SingleLiveEvent<BottomBarDestination> = SingleLiveEvent()
    val bottomDestination: LiveData<BottomBarDestination> = _bottomDestination

    private val destinationToUniverseMapper = BottomBarDestinationToUniverse()
    private val destinationToDomainMapper = BottomBarUniverseToUniverseCategory()
    private val menuIdToBottomBarUniverse = MenuIdToBottomBarUniverse()
    private val universeToDestination = BottomBarUniverseToDestination()
    private val universeToMenuId = BottomBarUniverseToMenuId()

    // The fragment's argument
    private val boxId: String by argument()

    private var pollingJob: Job? = null

    /**
     * Publishes the same destination twice, first on destination and last on bottomDestination,
     * with the selected universe and the badge removal in between.
     */
    fun onDestination(destination: BottomBarDestination) {
        _destination.value = destination
        _selectedUniverse.value = destinationToUniverseMapper(destination)
        behaviorUseCase.removeBadge(destination.boxId, destinationToDomainMapper(destination))
        _bottomDestination.value = destination
    }

    // Polls the connected device count and the badge state side by side
    suspend fun poll(boxId: String) = coroutineScope {
        launch {
            // catch only covers errors from upstream: after it logs one, this flow completes and
            // the count stops updating, while badge polling goes on.
            useCase.deviceConnectedCountFlow(boxId)
                .onEach {
                    _deviceConnectedCount.value = it
                }.catch { e ->
                    Log.e("BottomBarViewModel", "Polling Error: ${e.message}")
                }.collect()
        }
        launch {
            val mapper = UniverseCategoryListToPresentation()
            behaviorUseCase.pollBadgeState(boxId)
                .map { mapper(it) }
                .onEach { onBadgeState(it) }.collect()
        }
    }

    fun onBottomBarEntrySelected(item: BottomBarEntry) {
        // Ids that map to no universe are ignored, so nothing is published for them.
        menuIdToBottomBarUniverse(item.id)?.let { universe ->
            val bottomBarDestination = universeToDestination(universe, item.boxId)

            if (item.reclick) {
                _destinationReclick.value = bottomBarDestination
            } else {
                // Reference comparison: tapping the universe that is already selected, without the
                // reclick flag, neither navigates nor clears its badge.
                if (_selectedUniverse.value !== universe) {
                    onDestination(bottomBarDestination)
                }
            }
        }
    }

    fun startPolling(owner: LifecycleOwner) {
        // A new call replaces the running poll instead of adding a second one.
        pollingJob?.cancel()
        // Polls with the fragment's boxId argument, and the job ends when the owner's lifecycle
        // scope ends or the next call cancels it.
        pollingJob = owner.launchWhenStarted(silentErrorHandler) {
            poll(boxId)
        }
    }

    fun onMenuItemSelected(id: Int): Boolean {
        // The reclick flag is false, so this goes through the new-selection path.
        onBottomBarEntrySelected(BottomBarEntry(id, boxId, false))
        // Only an item of a universe is shown as selected.
        return menuIdToBottomBarUniverse(id) != null
    }

    fun onMenuItemReselected(id: Int) {
        onBottomBarEntrySelected(BottomBarEntry(id, boxId, true))
    }

    fun onTabSelected(universe: BottomBarUniverse?) {
        // Turns the tab back into a menu id so tabs and menu items share one path; the Boolean
        // result is dropped.
        universe?.let { onMenuItemSelected(universeToMenuId(it)) }
    }

    fun onTabReselected(universe: BottomBarUniverse?) {
        universe?.let { onMenuItemReselected(universeToMenuId(it)) }
    }

    fun onRootTabReclick() {
        _rootDestinationReclick.call()
    }

    /**
     * Only updates the selected universe; it neither publishes a destination nor removes a badge.
     * A null or unchanged universe leaves the value alone, so observers are not notified again.
     */
    fun onDestinationChanged(universe: BottomBarUniverse?) {
        val container = _selectedUniverse
        val newValue = universe?.takeIf { it != container.value }
        if (newValue != null) {
            container.value = newValue
        }
    }

    /**
     * Uses list equality: if two polls in a row give the same universes, the second is dropped,
     * and a null state is ignored.
     */
    private fun onBadgeState(badgesState: List<BottomBarUniverse>?) {
        val container = _highlightedUniverses
        val newValue = badgesState?.takeIf { it != container.value }
        if (newValue != null) {
            container.value = newValue
        }
    }
}
