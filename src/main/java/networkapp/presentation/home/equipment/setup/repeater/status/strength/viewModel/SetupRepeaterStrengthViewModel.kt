/*
 * View model for the repeater strength screen. It reads its inputs from SavedStateHandle through
 * the argument delegate and publishes the initial strength once in init. It turns button taps into
 * Route values on navigateTo. setCurrentScreen only forwards to the analytics repository with a
 * fixed screen name.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength

class SetupRepeaterStrengthViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsSetupRepeaterUseCase
) : ViewModel(), ArgumentViewModel {
    // VM Input
    @ViewModelArgument("strength")
    private val initialStrength by argument<SetupRepeaterSignalStrength>()
    private val boxId by argument<String>()
    private val deviceId by argument<String>()

    // VM Data Output
    private val _strength = MutableLiveData<SetupRepeaterSignalStrength>()
    val strength: LiveData<SetupRepeaterSignalStrength> = _strength

    // VM Action Output
    private val _navigateTo = SingleLiveEvent<Route>()
    val navigateTo: LiveData<Route> = _navigateTo

    /**
     * Done and Quit carry no data, while Move carries both ids read from the arguments.
     */
    sealed interface Route {
        data object Done : Route
        data object Quit : Route
        data class Move(val boxId: String, val deviceId: String) : Route
    }

    /**
     * Reading initialStrength runs the delegate here, so a missing strength argument makes
     * construction throw.
     */
    init {
        _strength.value = initialStrength
    }

    // Reads the saved state entry named by the property's ViewModelArgument annotation, or by the property itself
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            // The delegate keeps no cache, so each read of boxId or deviceId queries
            // savedStateHandle again. A missing key or null value throws IllegalArgumentException
            // naming the property.
            requireNotNull(savedStateHandle.get<T>(name)) { "Missing argument ${property.name}" }
        }

    fun keepLocation() {
        _navigateTo.value = Route.Done
    }

    fun move() {
        // Both ids are read at tap time, so a missing boxId or deviceId surfaces here rather than
        // at construction.
        _navigateTo.value = Route.Move(boxId, deviceId)
    }

    fun onQuit() {
        _navigateTo.value = Route.Quit
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterFound")
    }
}
