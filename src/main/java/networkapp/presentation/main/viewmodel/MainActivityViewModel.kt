/*
 * Drives the main screen's bottom bar: it turns menu selections into universes and destinations,
 * exposes them and the highlighted universes as LiveData, and counts how often each root tab is
 * shown in the user behavior preferences. A selection flows from onBottomBarEntrySelected to
 * onDestination, which updates the selected universe, clears that category's badge and then emits
 * the destination. poll runs two child coroutines, one for the connected device count and one for
 * badge state, and it suspends until both finish or the caller's scope is cancelled. LiveData
 * values are set directly, so poll and the handlers must run on the main thread.
 */
package networkapp.presentation.main.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.main.model.BottomBarEntry

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.network.R

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import networkapp.data.user.behavior.mapper.CategoryToStringKeyMapper
import networkapp.domain.analytics.start.AnalyticsStartUseCase
import networkapp.domain.device.main.usecase.DeviceManagementUseCase
import networkapp.domain.user.model.UniverseCategory
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.domain.user.usecase.pollBadgeState
import networkapp.presentation.main.mapper.BottomBarDestinationToUniverse
import networkapp.presentation.main.mapper.BottomBarUniverseToDestination
import networkapp.presentation.main.mapper.BottomBarUniverseToUniverseCategory
import networkapp.presentation.main.mapper.MenuIdToBottomBarUniverse
import networkapp.presentation.main.mapper.UniverseCategoryListToPresentation
import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.model.BottomBarUniverse

/**
 * asuc is not stored as a property; it is only read by the init block.
 */
class MainActivityViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DeviceManagementUseCase,
    private val behaviorUseCase: UserBehaviorUseCase,
    asuc: AnalyticsStartUseCase,
) : RequestStatusViewModel(null) {

    private val _deviceConnectedCount = SingleLiveEvent<Int>()
    val deviceConnectedCount: LiveData<Int> = _deviceConnectedCount

    private val _selectedUniverse = SingleLiveEvent<BottomBarUniverse>()

    val selectedUniverse: LiveData<BottomBarUniverse> = _selectedUniverse

    private val _destinationReclick = SingleLiveEvent<BottomBarDestination>()

    val destinationReclick: LiveData<BottomBarDestination> = _destinationReclick

    /**
     * Unlike the event fields, this starts with an empty list, so observers receive a non-null
     * value before the first badge poll arrives.
     */
    private val _highlightedUniverses = MutableLiveData<List<BottomBarUniverse>>(emptyList())
    val highlightedUniverses: LiveData<List<BottomBarUniverse>> = _highlightedUniverses

    private val _bottomDestination = SingleLiveEvent<BottomBarDestination>()
    val bottomDestination: LiveData<BottomBarDestination> = _bottomDestination

    private val destinationToUniverseMapper = BottomBarDestinationToUniverse()
    private val destinationToDomainMapper = BottomBarUniverseToUniverseCategory()
    private val menuIdToBottomBarUniverse = MenuIdToBottomBarUniverse()
    private val universeToDestination = BottomBarUniverseToDestination()

    init {
        // Clear user properties that are no longer reported
        for (name in AnalyticsStartUseCase.obsoleteUserProperties) {
            asuc.repository.setUserProperty(null, name)
        }
    }

    private fun onBadgeState(list: List<BottomBarUniverse>) {
        // List equality compares contents, so a poll that returns the same universes again does
        // not notify observers.
        if (_highlightedUniverses.value != list) {
            _highlightedUniverses.value = list
        }
    }

    fun onBottomBarEntrySelected(item: BottomBarEntry) {
        // An id the mapper does not recognise yields null, and the whole selection is then
        // ignored.
        menuIdToBottomBarUniverse(item.id)?.let { bbu ->
            val destination = universeToDestination(bbu, item.boxId)
            // A reclick is emitted even when its universe is already selected, so the current
            // screen can react to its tab being pressed again.
            if (item.reclick) {
                _destinationReclick.value = destination
            } else {
                val currentUniverse = _selectedUniverse.value
                // Navigation happens only when the tab differs from the selected universe. A
                // plain, non-reclick press on the current tab does nothing.
                if (currentUniverse == null || currentUniverse != bbu) {
                    onDestination(destination)
                }
            }
        }
    }

    fun onDestination(destination: BottomBarDestination) {
        // The selected universe is set before the destination is emitted, so a repeated press on
        // the same tab is filtered out by onBottomBarEntrySelected.
        _selectedUniverse.value = destinationToUniverseMapper(destination)
        val boxId = destination.boxId
        val category = destinationToDomainMapper(destination)
        // Entering a category removes its highlight
        behaviorUseCase.removeBadge(boxId, category)
        _bottomDestination.value = destination
    }

    fun onDestinationChanged(universe: BottomBarUniverse?) {
        // A null universe is ignored, and an unchanged one is not set again. This avoids a
        // redundant emission when navigation already matches the selection.
        if (universe != null && universe != _selectedUniverse.value) {
            _selectedUniverse.value = universe
        }
    }

    fun onRootTabDisplay(id: Int) {
        // Ids outside these five root tabs map to null, and no count is recorded for them.
        val category = when (id) {
            R.id.homeScreen -> UniverseCategory.HOME
            R.id.deviceList -> UniverseCategory.DEVICE
            R.id.profileList -> UniverseCategory.PROFILE
            R.id.more_home -> UniverseCategory.MORE
            R.id.networkHome -> UniverseCategory.NETWORK
            else -> null
        }
        category?.let {
            val behaviorRepository = behaviorUseCase.behaviorRepository
            val displayCount = behaviorRepository.getCategoriesDisplayed().toMutableMap()
            // getValue throws if the category is missing, so the map returned by
            // getCategoriesDisplayed must contain every category.
            val count = displayCount.getValue(it)
            // Stop counting before reaching Int.MAX_VALUE
            if (count < Int.MAX_VALUE - 1) {
                displayCount[it] = count + 1
            }
            val appPreferences = behaviorRepository.appPreferences
            val records = appPreferences.getUserBehaviorRecords()
            // All five counts are written from the map, so the record is rebuilt from the
            // repository's view and not only the changed field.
            appPreferences.setUserBehaviorRecords(
                records.copy(
                    homeDisplayCount = displayCount.getValue(UniverseCategory.HOME),
                    deviceDisplayCount = displayCount.getValue(UniverseCategory.DEVICE),
                    profileDisplayCount = displayCount.getValue(UniverseCategory.PROFILE),
                    networkDisplayCount = displayCount.getValue(UniverseCategory.NETWORK),
                    moreDisplayCount = displayCount.getValue(UniverseCategory.MORE),
                )
            )
            // Re-reads the records just saved so that lastUniverseDisplayed is added on top of the updated
            // counts instead of overwriting them with older values.
            appPreferences.setUserBehaviorRecords(
                appPreferences.getUserBehaviorRecords().copy(
                    lastUniverseDisplayed = CategoryToStringKeyMapper()(it)
                )
            )
        }
    }

    /**
     * Polls the count of connected devices and the badge state of the universes
     *
     * @param boxId the current boxId
     */
    suspend fun poll(boxId: String) = coroutineScope {
        // catch only logs, so a failing device count flow ends this child quietly. The badge
        // polling keeps running.
        launch {
            useCase.deviceConnectedCountFlow(boxId)
                .onEach {
                    // setValue must be called on the main thread, so poll has to be collected on
                    // the main dispatcher.
                    _deviceConnectedCount.value = it
                }
                .catch { e ->
                    Log.e("BottomBarViewModel", "Polling Error: ${e.message}")
                }
                .collect()
        }
        // This flow has no catch. An exception here fails the coroutineScope, which also cancels
        // the device count polling.
        launch {
            // The mapper is created once per poll call and reused for every emitted badge list.
            val domainToPresentation = UniverseCategoryListToPresentation()
            behaviorUseCase.pollBadgeState(boxId)
                .map { domainToPresentation(it) }
                .onEach { onBadgeState(it) }
                .collect()
        }
    }
}
