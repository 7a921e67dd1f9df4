/*
 * Backs the screen that starts box authorization. It reads a Box argument from the saved state and
 * exposes the box's type and a navigation route as LiveData. Help and next clicks each set the
 * route, and next first checks the device's current Wi-Fi state. The screen name is sent to
 * analytics through setCurrentScreen.
 */
package common.presentation.pairing.authorization.start.move.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase
import common.domain.pairing.model.LocalWifiState
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class BoxAuthorizationStartViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: LocalDeviceWifiUseCase,
    private val statUseCase: AnalyticsAuthorizeUseCase,
) :
    ViewModel(),
    ArgumentViewModel {

    // Reads the argument from the saved state, keyed by the @ViewModelArgument name or the property name
    private val box: Box by ReadOnlyProperty<ArgumentViewModel, Box> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate caches nothing, so each read of box looks up the saved state again; a
        // missing key throws IllegalArgumentException.
        savedStateHandle.get<Box>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * LiveData keeps its last value, so an observer that subscribes again receives the last Route
     * again.
     */
    sealed interface Route {

        data class Next(val box: Box) : Route

        data class Help(val boxType: BoxType.Supported) : Route

        data class WifiHelp(val boxType: BoxType.Supported) : Route
    }

    /**
     * Reading box here runs the delegate while the view model is built, so a missing argument
     * fails at creation rather than on the first click.
     */
    private val _boxType = MutableLiveData(box.type)
    val boxType: LiveData<BoxType.Supported> = _boxType

    private val _route = MutableLiveData<Route>()
    val route: LiveData<Route> = _route

    fun onHelpClicked() {
        _route.value = Route.Help(box.type)
    }

    fun onNextClicked() {
        // The local copy reads the delegate once instead of on each use below.
        val box = box
        // Only a connected Wi-Fi state moves on; every other state, including any added later,
        // goes to Wi-Fi help.
        _route.value = when (useCase.getWifiState()) {
            LocalWifiState.CONNECTED -> Route.Next(box)
            else -> Route.WifiHelp(box.type)
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The label "boxAuthorizeStart" is fixed and does not depend on which screen class is
        // passed.
        statUseCase.repository.setCurrentScreen(screenClass, "boxAuthorizeStart")
    }
}
