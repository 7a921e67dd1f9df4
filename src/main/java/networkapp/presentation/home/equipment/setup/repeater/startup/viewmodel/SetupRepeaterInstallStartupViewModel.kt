/*
 * Turns taps on the repeater install start screen into one-shot navigation events and reports the
 * current screen to analytics. The box id is not stored: a delegate reads it from the saved state
 * each time it is accessed. Routes are pushed into a SingleLiveEvent and exposed to observers only
 * as read-only LiveData. onAllowMyDevice emits Next with the box id, and onInstallOk emits Quit.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase

class SetupRepeaterInstallStartupViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsSetupRepeaterUseCase,
) : ViewModel(), ArgumentViewModel {
    /*
     * ArgumentViewModel
     */
    // Read from the saved state under the @ViewModelArgument name if set, else under the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // This lambda runs on every read of boxId, so nothing is cached, and an absent or null
        // entry fails only when onAllowMyDevice is called. The failure is an
        // IllegalArgumentException naming the property.
        requireNotNull(savedStateHandle.get<String>(argumentName)) { "Missing argument ${property.name}" }
    }

    /*
     * Output
     */
    sealed interface Route {
        data class Next(val boxId: String) : Route
        data object Quit : Route
    }

    private val _navigateTo = SingleLiveEvent<Route>()
    /**
     * The upcast means outside code can observe routes but cannot set one.
     */
    val navigateTo = _navigateTo as LiveData<Route>

    fun onAllowMyDevice(): Unit =
        _navigateTo.setValue(Route.Next(boxId))

    fun onInstallOk(): Unit =
        _navigateTo.setValue(Route.Quit)

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name sent is this fixed string, whatever class is passed in.
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterInstallFailedConfirm")
    }
}
