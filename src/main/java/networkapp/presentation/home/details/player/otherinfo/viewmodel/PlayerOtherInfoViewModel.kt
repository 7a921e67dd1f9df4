/*
 * Loads a player's extra details for a box and exposes them through the player LiveData.
 * Navigation arguments are read from SavedStateHandle by property delegates, with keys from
 * argumentKey. refresh runs once at construction: it first publishes any passed-in details, then
 * fetches the player in viewModelScope, maps it with PlayerToExtraInfo and marks the request done.
 * setCurrentScreen reports this screen to analytics.
 */
package networkapp.presentation.home.details.player.otherinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.player.AnalyticsPlayerUseCase
import networkapp.domain.equipment.usecase.PlayerUseCase
import networkapp.presentation.home.details.player.details.mapper.PlayerToExtraInfo
import networkapp.presentation.home.details.player.details.model.Player

class PlayerOtherInfoViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: PlayerUseCase,
    private val statsUseCase: AnalyticsPlayerUseCase
) : RequestStatusViewModel() {

    /**
     * Read from saved state on every access, so a missing boxId or playerId only throws when
     * refresh's coroutine reads it.
     */
    private val boxId: String by ReadOnlyProperty<Any?, String> { _, property ->
        requireArgument(property)
    }
    private val playerId: Int by ReadOnlyProperty<Any?, Int> { _, property ->
        requireArgument(property)
    }
    /**
     * Optional: when absent the screen starts empty and refresh shows loading.
     */
    private val details: Player.Details? by ReadOnlyProperty<Any?, Player.Details?> { _, property ->
        savedStateHandle.get<Player.Details>(argumentKey(property))
    }

    private val _player = MutableLiveData<Player.Details>()
    val player: LiveData<Player.Details> = _player

    init {
        refresh()
    }

    // Saved state key: the non-empty name from @ViewModelArgument, else the property name
    private fun argumentKey(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name

    private fun <T> requireArgument(property: KProperty<*>): T =
        savedStateHandle.get<T>(argumentKey(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")

    fun refresh() {
        // Shows the passed-in details at once, before the fetch completes.
        details?.let {
            _player.value = it
        }
        viewModelScope.launch(
            when (details) {
                null -> {
                    errorHandler.also { setLoading() }
                }
                else -> {
                    silentErrorHandler
                }
            }
        ) {
            // The fetched player replaces the cached value; setDone runs only if this line
            // succeeds.
            _player.value = PlayerToExtraInfo()(useCase.getPlayer(boxId, playerId))

            setDone()
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "playerMoreInfo")
    }
}
