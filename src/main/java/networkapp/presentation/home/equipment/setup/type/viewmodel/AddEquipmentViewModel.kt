/*
 * Drives the add-equipment screen, where the user picks a phone or a repeater. Each choice turns
 * into a Route that carries the box id read from the saved navigation arguments. The screen
 * observes navigateTo and reports itself to analytics through setCurrentScreen.
 */
package networkapp.presentation.home.equipment.setup.type.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import networkapp.domain.analytics.home.main.usecase.AnalyticsHomeUseCase

internal class AddEquipmentViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsHomeUseCase
) : ViewModel(), ArgumentViewModel {

    /**
     * One route per choice, each carrying the box the new equipment belongs to.
     */
    sealed interface Route {
        data class Phone(
            val boxId: String
        ) : Route

        data class Repeater(
            val boxId: String
        ) : Route
    }

    // The saved state key is the annotated argument name, or the property name by default
    private val boxId: String by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read of boxId, so a missing argument throws only when onPhone
        // or onRepeater first reads it, not at construction.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _navigateTo = SingleLiveEvent<Route>()
    /**
     * Only the read-only LiveData is exposed, so the screen can observe routes but cannot post
     * them.
     */
    val navigateTo: LiveData<Route> = _navigateTo

    fun onPhone() {
        _navigateTo.value = Route.Phone(boxId)
    }

    fun onRepeater() {
        _navigateTo.value = Route.Repeater(boxId)
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The screen is always reported under the fixed name "addEquipment", whatever class is
        // passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "addEquipment")
    }
}
