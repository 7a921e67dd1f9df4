/*
 * Runs one repeater discovery as soon as the view model is created and turns the outcome into a
 * single navigation Route. The box and device ids come from the saved state through the argument
 * delegate. The discovered repeater's best backhaul is graded into a SetupRepeaterSignalStrength,
 * while a null repeater or anything passed to onError leads to Timeout. The user can also ask to
 * quit. The screen observes navigate to learn which route to take.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.model.ExceptionItem
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.domain.equipment.model.Repeater.Backhaul
import networkapp.domain.setup.usecase.SetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength

internal class SetupRepeaterDiscoverViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: SetupRepeaterUseCase,
    private val statUseCase: AnalyticsSetupRepeaterUseCase,
) : RequestStatusViewModel(null) {
    /**
     * This is a delegated property: each read looks the value up in savedStateHandle again. If the
     * key is absent it throws IllegalArgumentException, so a missing id makes the discovery
     * coroutine fail.
     */
    private val boxId: String by argument()
    private val deviceId: String by argument()

    /**
     * Declared before init so that it is already initialised when the discovery coroutine assigns
     * a route.
     */
    private val _navigate = SingleLiveEvent<Route>()
    val navigate: LiveData<Route> = _navigate

    init {
        viewModelScope.launch(errorHandler) {
            val repeater = useCase.discover(boxId, deviceId)
            if (repeater != null) {
                val backhauls = repeater.backhaul
                val bestBackhaul = repeater.bestBackhaul
                val strength = when {
                    bestBackhaul == null -> SetupRepeaterSignalStrength.BAD
                    // Ethernet: rated by the best wireless backhaul
                    bestBackhaul.type == Backhaul.ConnectionType.ETHERNET -> {
                        // With an Ethernet best backhaul, only the other, wireless backhauls set
                        // the grade. For example, one wireless backhaul of strength GOOD and none
                        // GREAT gives OK, and no wireless backhaul at all gives ETHERNET_BAD.
                        val wifilike = backhauls.filterNot { it.type == Backhaul.ConnectionType.ETHERNET }
                        when {
                            // 1. Ethernet - Carre
                            wifilike.any { it.strength == Backhaul.Strength.GREAT } -> SetupRepeaterSignalStrength.GOOD
                            // 3. Ethernet - Moyen
                            wifilike.any { it.strength == Backhaul.Strength.GOOD } -> SetupRepeaterSignalStrength.OK
                            // 4. Ethernet - Mauvais
                            else -> SetupRepeaterSignalStrength.ETHERNET_BAD
                        }
                    }
                    // - Carré ou fiable - OK Excellent Bon
                    bestBackhaul.strength == Backhaul.Strength.GREAT -> SetupRepeaterSignalStrength.GOOD
                    // - Moyen - KO Moyen
                    bestBackhaul.strength == Backhaul.Strength.GOOD -> SetupRepeaterSignalStrength.OK
                    // - Faible - KO Mauvais
                    bestBackhaul.strength == Backhaul.Strength.WEAK -> SetupRepeaterSignalStrength.BAD
                    // Else - Mauvais
                    else -> SetupRepeaterSignalStrength.BAD
                }
                // Any outcome of a found repeater goes to the strength screen, including BAD; only
                // a null result goes to Timeout.
                _navigate.value = Route.SignalStrength(strength)
            } else {
                _navigate.value = Route.Timeout
            }
        }
    }

    // Reads a navigation argument from the saved state, named by @ViewModelArgument or else by the property
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // An empty annotation name falls back to the property name. Neither property here is
            // annotated, so the keys read are "boxId" and "deviceId".
            savedStateHandle.get<T>(name) ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    /**
     * Errors passed here lead to the same Timeout route as a discovery that returns no repeater.
     */
    override fun onError(item: ExceptionItem) {
        _navigate.value = Route.Timeout
    }

    fun onQuit() {
        _navigate.value = Route.Quit
    }

    /**
     * These are the three outcomes the screen can be sent to, each emitted through navigate.
     */
    sealed interface Route {
        data object Quit : Route
        data class SignalStrength(val strength: SetupRepeaterSignalStrength): Route
        data object Timeout : Route
    }

    /**
     * Forwards the given screen class to the analytics repository under the fixed name
     * "repeaterSearch".
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "repeaterSearch")
    }
}
