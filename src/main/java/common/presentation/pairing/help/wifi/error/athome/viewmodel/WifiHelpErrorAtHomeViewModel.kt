/*
 * Runs the at-home Wi-Fi help error screen. The box type comes from the saved-state arguments. A
 * button click posts a WifiHelp route carrying that box type through a single-event LiveData for
 * the view to observe, and setCurrentScreen reports the screen to analytics.
 */
package common.presentation.pairing.help.wifi.error.athome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import common.domain.analytics.wifi.help.AnalyticsWifiHelpUseCase
import common.presentation.common.model.BoxType

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import javax.inject.Inject

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

@HiltViewModel
class WifiHelpErrorAtHomeViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val statUseCase: AnalyticsWifiHelpUseCase,
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state under the @ViewModelArgument name, or the property name when none is given
    private val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read of boxType, so a missing argument throws only when
        // onButtonClicked reads it, not when the view model is built.
        savedStateHandle.get<BoxType>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    sealed class Route {
        data class WifiHelp(val boxType: BoxType) : Route()
    }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onButtonClicked() {
        _route.value = Route.WifiHelp(boxType)
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        // Every screen class is reported under the fixed name wifiAnalysisAtHome.
        statUseCase.repository.setCurrentScreen(kClass, "wifiAnalysisAtHome")
    }
}
