/*
 * Backs a picker for the Wi-Fi configuration type. It reads the starting configuration and a box
 * id from saved state and emits a navigation route when help is pressed. It also reports the
 * current screen to the analytics repository.
 */
package networkapp.presentation.network.wifisettings.modify.type.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.network.settings.AnalyticsWifiSettingsUseCase
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult

class ConfigurationTypeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsWifiSettingsUseCase
) : PickerViewModel<WifiConfiguration, ConfigurationTypePickerResult>(savedStateHandle) {

    /**
     * The annotation makes this read the saved-state key "configuration" instead of the property
     * name.
     */
    @ViewModelArgument("configuration")
    override val initialArgument: WifiConfiguration by argument()

    /**
     * This has no annotation, so the saved-state key is the property name, boxId.
     */
    private val boxId: String by argument()

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onHelpButtonClicked() {
        // boxId is read from saved state when the button is clicked, so a missing id throws here,
        // not at construction.
        _route.value = Route.ConnectIot(boxId)
    }

    sealed interface Route {
        data class ConnectIot(val boxId: String) : Route
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen tag stays the same whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "wifiBandSettings")
    }

    // Reads a saved state value keyed by the @ViewModelArgument name, or by the property name
    private fun <T : Any> argument() = ReadOnlyProperty<ArgumentViewModel, T> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lookup runs on every property read. An absent or null value throws, so every
        // argument is required. The message names the property, not the key.
        savedStateHandle.get<T>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
}
